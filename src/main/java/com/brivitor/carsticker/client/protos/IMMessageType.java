/*
 * Defines message type codes as a protobuf enum. getValue gives each constant's number to ADAPTER,
 * and fromValue maps a number back to a constant.
 */
package com.brivitor.carsticker.client.protos;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum IMMessageType implements WireEnum {
  /**
   * 空
   */
  MESSAGENONE(0),

  DYNAMIC(1),

  /**
   * 评论
   */
  COMMENT(2),

  /**
   * 点赞
   */
  FABULOUS(4),

  /**
   * 赏
   */
  REWARD(8),

  INTERACT(14),

  /**
   * 系统消息
   */
  SYSTEM(16),

  /**
   * 开始直播
   */
  STARTLIVE(32),

  /**
   * 走友盟推送的
   */
  UMENG(256);

  public static final ProtoAdapter<IMMessageType> ADAPTER = ProtoAdapter.newEnumAdapter(IMMessageType.class);

  private final int value;

  IMMessageType(int value) {
    this.value = value;
  }

  /**
   * Matches exact numbers only. 14 is the sum of COMMENT, FABULOUS and REWARD (2+4+8) and maps to
   * INTERACT, but another sum such as 6 or 3 returns null.
   */
  public static IMMessageType fromValue(int value) {
    switch (value) {
      case 0: return MESSAGENONE;
      case 1: return DYNAMIC;
      case 2: return COMMENT;
      case 4: return FABULOUS;
      case 8: return REWARD;
      case 14: return INTERACT;
      case 16: return SYSTEM;
      case 32: return STARTLIVE;
      case 256: return UMENG;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
