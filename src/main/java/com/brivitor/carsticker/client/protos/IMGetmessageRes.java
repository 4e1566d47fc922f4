/*
 * Holds an immutable response to a message fetch: a return code, the list of fetched IMMessage
 * entries, an end time and the message type. Construction goes through the constructors or the
 * Builder, and a nested adapter converts to and from protobuf bytes. The repeated msgList field
 * shapes several paths: the constructor freezes a copy, newBuilder hands back a mutable copy,
 * decode appends one element per tag-2 record, and redact also redacts each message.
 */
package com.brivitor.carsticker.client.protos;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

public final class IMGetmessageRes extends Message<IMGetmessageRes, IMGetmessageRes.Builder> {
  public static final ProtoAdapter<IMGetmessageRes> ADAPTER = new ProtoAdapter_IMGetmessageRes();

  private static final long serialVersionUID = 0L;

  /**
   * Reference defaults only; absent scalar fields stay null after decoding.
   */
  public static final Integer DEFAULT_RET = 0;

  public static final Long DEFAULT_ENDTIME = 0L;

  public static final IMMessageType DEFAULT_TYPE = IMMessageType.MESSAGENONE;

  /**
   * 返回码
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer ret;

  /**
   * 拉取到的消息
   */
  @WireField(
      tag = 2,
      adapter = "com.brivitor.framework.protos.im.IMMessage#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<IMMessage> msgList;

  /**
   * 结束时间
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long endTime;

  /**
   * 消息类型
   */
  @WireField(
      tag = 4,
      adapter = "com.brivitor.framework.protos.im.IMMessageType#ADAPTER"
  )
  public final IMMessageType type;

  public IMGetmessageRes(Integer ret, List<IMMessage> msgList, Long endTime, IMMessageType type) {
    this(ret, msgList, endTime, type, ByteString.EMPTY);
  }

  public IMGetmessageRes(Integer ret, List<IMMessage> msgList, Long endTime, IMMessageType type,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
    // Stores an immutable copy, so later changes to the Builder's list or the caller's list cannot
    // alter this message.
    this.msgList = Internal.immutableCopyOf("msgList", msgList);
    this.endTime = endTime;
    this.type = type;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.ret = ret;
    // Gives the Builder its own mutable copy so edits there never touch this instance's list.
    builder.msgList = Internal.copyOf("msgList", msgList);
    builder.endTime = endTime;
    builder.type = type;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof IMGetmessageRes)) return false;
    IMGetmessageRes o = (IMGetmessageRes) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(ret, o.ret)
        && Internal.equals(msgList, o.msgList)
        && Internal.equals(endTime, o.endTime)
        && Internal.equals(type, o.type);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (ret != null ? ret.hashCode() : 0);
      // Fields fold in as result * 37 plus their hash; msgList uses List.hashCode, which is 1 for
      // an empty list.
      result = result * 37 + (msgList != null ? msgList.hashCode() : 1);
      result = result * 37 + (endTime != null ? endTime.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (ret != null) builder.append(", ret=").append(ret);
    // msgList is printed whenever it is non-null, so an empty list still appears in the output.
    if (msgList != null) builder.append(", msgList=").append(msgList);
    if (endTime != null) builder.append(", endTime=").append(endTime);
    if (type != null) builder.append(", type=").append(type);
    return builder.replace(0, 2, "IMGetmessageRes{").append('}').toString();
  }

  private static final class ProtoAdapter_IMGetmessageRes extends ProtoAdapter<IMGetmessageRes> {
    ProtoAdapter_IMGetmessageRes() {
      super(FieldEncoding.LENGTH_DELIMITED, IMGetmessageRes.class);
    }

    @Override
    public int encodedSize(IMGetmessageRes value) {
      return (value.ret != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.ret) : 0)
          + IMMessage.ADAPTER.asRepeated().encodedSizeWithTag(2, value.msgList)
          + (value.endTime != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.endTime) : 0)
          + (value.type != null ? IMMessageType.ADAPTER.encodedSizeWithTag(4, value.type) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, IMGetmessageRes value) throws IOException {
      if (value.ret != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.ret);
      if (value.msgList != null) IMMessage.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.msgList);
      if (value.endTime != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.endTime);
      if (value.type != null) IMMessageType.ADAPTER.encodeWithTag(writer, 4, value.type);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public IMGetmessageRes decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Reading stops when nextTag returns -1; the token from beginMessage must then go to
      // endMessage.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.ret(ProtoAdapter.INT32.decode(reader)); break;
          // Each tag-2 record holds one message, so repeated records append in wire order rather
          // than replacing the list.
          case 2: builder.msgList.add(IMMessage.ADAPTER.decode(reader)); break;
          case 3: builder.endTime(ProtoAdapter.INT64.decode(reader)); break;
          case 4: {
            try {
              // An unknown type number is kept as a varint unknown field under tag 4, leaving type
              // null but preserving the number for re-encoding.
              builder.type(IMMessageType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            // Unrecognized tags are decoded with the raw adapter for their encoding and retained.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public IMGetmessageRes redact(IMGetmessageRes value) {
      Builder builder = value.newBuilder();
      // Redacts each IMMessage in the Builder's copy before unknown fields are cleared; ret,
      // endTime and type are kept.
      Internal.redactElements(builder.msgList, IMMessage.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<IMGetmessageRes, Builder> {
    public Integer ret;

    public List<IMMessage> msgList;

    public Long endTime;

    public IMMessageType type;

    public Builder() {
      // Starts with an empty mutable list so decode can append to msgList without a null check.
      msgList = Internal.newMutableList();
    }

    /**
     * 返回码
     */
    public Builder ret(Integer ret) {
      this.ret = ret;
      return this;
    }

    /**
     * 拉取到的消息
     */
    public Builder msgList(List<IMMessage> msgList) {
      // Checks the elements for null, then stores the list as given; the constructor called by
      // build makes the frozen copy.
      Internal.checkElementsNotNull(msgList);
      this.msgList = msgList;
      return this;
    }

    /**
     * 结束时间
     */
    public Builder endTime(Long endTime) {
      this.endTime = endTime;
      return this;
    }

    /**
     * 消息类型
     */
    public Builder type(IMMessageType type) {
      this.type = type;
      return this;
    }

    @Override
    public IMGetmessageRes build() {
      return new IMGetmessageRes(ret, msgList, endTime, type, buildUnknownFields());
    }
  }
}
