/*
 * Defines message type codes as a protobuf enum: NONE at 0 and the other thirteen constants
 * between 65537 and 65557. The numbers jump from 65545 to 65554, so only the fourteen listed
 * values are valid. fromValue returns null for any other value, including one inside the gap such
 * as 65550.
 */
package com.brivitor.carsticker.client.protos;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum IMMSG implements WireEnum {
  /**
   * 空
   */
  NONE(0),

  /**
   * 登陆请求
   */
  LOGINLOBBY_REQ(65537),

  /**
   * 登陆回复
   */
  LOGINLOBBY_RES(65538),

  /**
   * 注销请求
   */
  LOGOUT_REQ(65539),

  /**
   * 注销回复
   */
  LOGOUT_RES(65540),

  /**
   * 消息发送请求
   */
  MESSAGE_REQ(65541),

  /**
   * 消息发送回复
   */
  MESSAGE_RES(65542),

  /**
   * 心跳请求
   */
  HEARTBEAT_REQ(65543),

  /**
   * 心跳回复
   */
  HEARTBEAT_RES(65544),

  /**
   * 推送消息
   */
  NOTIFYMESSAGE(65545),

  /**
   * 拉取历史消息
   */
  GETMESSAGELIST_REQ(65554),

  /**
   * 拉取历史消息回复
   */
  GETMESSAGELIST_RES(65555),

  /**
   * 屏蔽请求
   */
  IGNOREMSG_REQ(65556),

  /**
   * 屏蔽回复
   */
  IGNOREMSG_RES(65557);

  public static final ProtoAdapter<IMMSG> ADAPTER = ProtoAdapter.newEnumAdapter(IMMSG.class);

  private final int value;

  IMMSG(int value) {
    this.value = value;
  }

  /**
   * The cases must list the same numbers as the constants above. A constant added without a
   * matching case still encodes, but fromValue maps its number to null.
   */
  public static IMMSG fromValue(int value) {
    switch (value) {
      case 0: return NONE;
      case 65537: return LOGINLOBBY_REQ;
      case 65538: return LOGINLOBBY_RES;
      case 65539: return LOGOUT_REQ;
      case 65540: return LOGOUT_RES;
      case 65541: return MESSAGE_REQ;
      case 65542: return MESSAGE_RES;
      case 65543: return HEARTBEAT_REQ;
      case 65544: return HEARTBEAT_RES;
      case 65545: return NOTIFYMESSAGE;
      case 65554: return GETMESSAGELIST_REQ;
      case 65555: return GETMESSAGELIST_RES;
      case 65556: return IGNOREMSG_REQ;
      case 65557: return IGNOREMSG_RES;
      default: return null;
    }
  }

  @Override
  public int getValue() {
    return value;
  }
}
