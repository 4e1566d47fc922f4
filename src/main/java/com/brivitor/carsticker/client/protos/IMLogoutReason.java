/*
 * Defines logout reason codes as protobuf enum constants numbered 0 through 18, one per number
 * with no gaps. Each constant keeps its wire number in value. getValue exposes that number for
 * encoding through ADAPTER, and fromValue maps a number back to a constant.
 */
package com.brivitor.carsticker.client.protos;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum IMLogoutReason implements WireEnum {
  LOGOUTREASON_ONLINE(0),

  /**
   * 心跳超时
   */
  LOGOUTREASON_HEARTBEAT(1),

  /**
   * 用户达到上限
   */
  LOGOUTREASON_TOOMANY(2),

  /**
   * 用户被T
   */
  LOGOUTREASON_KICK(3),

  LOGOUTREASON_DBS(4),

  /**
   * 协议错误
   */
  LOGOUTREASON_PROTOCOL(5),

  /**
   * 未注册
   */
  LOGOUTREASON_UNREG(6),

  /**
   * 被封号
   */
  LOGOUTREASON_DISABLE(7),

  /**
   * 系统繁忙
   */
  LOGOUTREASON_BUSY(8),

  /**
   * 系统禁止登陆
   */
  LOGOUTREASON_DENY(9),

  /**
   * 网络原因断开连接
   */
  LOGOUTREASON_DISCONNECT(10),

  /**
   * 发包失败
   */
  LOGOUTREASON_SENDFAILED(11),

  /**
   * 上线人满，稍后再试
   */
  LOGOUTREASON_FULL(12),

  LOGOUTREASON_REPLACE(13),

  /**
   * 正在切换，请稍后重试
   */
  LOGOUTREASON_SWITCH(14),

  LOGOUTREASON_ROBOT(15),

  LOGOUTREASON_LOGINLOBBY(16),

  /**
   * 强制停止
   */
  LOGOUTREASON_FORCESTOP(17),

  /**
   * 多端互踢
   */
  LOGOUTREASON_MUTALIWINDOW(18);

  /**
   * Built from the enum class, this adapter writes a constant as its getValue number, so each
   * constant's number must stay fixed once messages holding it are stored or sent.
   */
  public static final ProtoAdapter<IMLogoutReason> ADAPTER = ProtoAdapter.newEnumAdapter(IMLogoutReason.class);

  private final int value;

  IMLogoutReason(int value) {
    this.value = value;
  }

  /**
   * Maps a number back with an explicit switch rather than searching values(). Any number outside
   * 0 to 18, such as 19 or -1, returns null, which callers have to handle.
   */
  public static IMLogoutReason fromValue(int value) {
    switch (value) {
      case 0: return LOGOUTREASON_ONLINE;
      case 1: return LOGOUTREASON_HEARTBEAT;
      case 2: return LOGOUTREASON_TOOMANY;
      case 3: return LOGOUTREASON_KICK;
      case 4: return LOGOUTREASON_DBS;
      case 5: return LOGOUTREASON_PROTOCOL;
      case 6: return LOGOUTREASON_UNREG;
      case 7: return LOGOUTREASON_DISABLE;
      case 8: return LOGOUTREASON_BUSY;
      case 9: return LOGOUTREASON_DENY;
      case 10: return LOGOUTREASON_DISCONNECT;
      case 11: return LOGOUTREASON_SENDFAILED;
      case 12: return LOGOUTREASON_FULL;
      case 13: return LOGOUTREASON_REPLACE;
      case 14: return LOGOUTREASON_SWITCH;
      case 15: return LOGOUTREASON_ROBOT;
      case 16: return LOGOUTREASON_LOGINLOBBY;
      case 17: return LOGOUTREASON_FORCESTOP;
      case 18: return LOGOUTREASON_MUTALIWINDOW;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
