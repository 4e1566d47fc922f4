/*
 * Holds an immutable request for fetching messages, with a user id, a message type and a start
 * time, each optional and null when absent. Instances come from the constructors or the Builder,
 * and newBuilder copies one back into a Builder for edits. The nested adapter converts instances
 * to and from protobuf bytes: encodedSize and encode skip null fields and append the retained
 * unknown fields, while decode fills a Builder tag by tag and keeps unrecognized data so a round
 * trip does not lose it.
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

import okio.ByteString;

/**
 * * 获取消息请求 *
 */
public final class IMGetmessageReq extends Message<IMGetmessageReq, IMGetmessageReq.Builder> {
  public static final ProtoAdapter<IMGetmessageReq> ADAPTER = new ProtoAdapter_IMGetmessageReq();

  private static final long serialVersionUID = 0L;

  /**
   * These defaults are reference values only; the constructor stores what it is given, so an
   * absent field stays null rather than taking them.
   */
  public static final Long DEFAULT_UID = 0L;

  public static final IMMessageType DEFAULT_TYPE = IMMessageType.MESSAGENONE;

  public static final Long DEFAULT_STARTTIME = 0L;

  /**
   * 用户ID
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long uid;

  /**
   * 消息类型
   */
  @WireField(
      tag = 2,
      adapter = "com.brivitor.framework.protos.im.IMMessageType#ADAPTER"
  )
  public final IMMessageType type;

  /**
   * 开始时间
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long starttime;

  public IMGetmessageReq(Long uid, IMMessageType type, Long starttime) {
    this(uid, type, starttime, ByteString.EMPTY);
  }

  public IMGetmessageReq(Long uid, IMMessageType type, Long starttime, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.uid = uid;
    this.type = type;
    this.starttime = starttime;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.uid = uid;
    builder.type = type;
    builder.starttime = starttime;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof IMGetmessageReq)) return false;
    IMGetmessageReq o = (IMGetmessageReq) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(uid, o.uid)
        && Internal.equals(type, o.type)
        && Internal.equals(starttime, o.starttime);
  }

  @Override
  public int hashCode() {
    // hashCode is the cached value inherited from Message, where zero means not yet computed, so a
    // result that is truly zero is recomputed on each call. Each field folds in as result * 37
    // plus its hash, with null counting as zero.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (starttime != null ? starttime.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (uid != null) builder.append(", uid=").append(uid);
    if (type != null) builder.append(", type=").append(type);
    if (starttime != null) builder.append(", starttime=").append(starttime);
    // Each present field is appended with a leading comma and space, then the first two characters
    // are replaced by the prefix; uid 5 and starttime 10 give IMGetmessageReq{uid=5,
    // starttime=10}, and with no fields the empty buffer gives IMGetmessageReq{}.
    return builder.replace(0, 2, "IMGetmessageReq{").append('}').toString();
  }

  private static final class ProtoAdapter_IMGetmessageReq extends ProtoAdapter<IMGetmessageReq> {
    ProtoAdapter_IMGetmessageReq() {
      super(FieldEncoding.LENGTH_DELIMITED, IMGetmessageReq.class);
    }

    @Override
    public int encodedSize(IMGetmessageReq value) {
      // Must agree with encode byte for byte: the same null checks and tags, plus the raw length
      // of the retained unknown fields.
      return (value.uid != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid) : 0)
          + (value.type != null ? IMMessageType.ADAPTER.encodedSizeWithTag(2, value.type) : 0)
          + (value.starttime != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, value.starttime) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, IMGetmessageReq value) throws IOException {
      if (value.uid != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid);
      if (value.type != null) IMMessageType.ADAPTER.encodeWithTag(writer, 2, value.type);
      if (value.starttime != null) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.starttime);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public IMGetmessageReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be passed to endMessage once nextTag returns -1, which
      // marks the end of this message's bytes.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.uid(ProtoAdapter.INT64.decode(reader)); break;
          case 2: {
            try {
              // A type number with no IMMessageType constant is not dropped: it is stored as a
              // varint unknown field under tag 2, so encode writes it back unchanged while type
              // stays null.
              builder.type(IMMessageType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.starttime(ProtoAdapter.INT64.decode(reader)); break;
          default: {
            // Any other tag is read with the raw adapter for its wire encoding and kept as an
            // unknown field.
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
    public IMGetmessageReq redact(IMGetmessageReq value) {
      Builder builder = value.newBuilder();
      // Redaction only removes unknown fields; uid, type and starttime are kept.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<IMGetmessageReq, Builder> {
    public Long uid;

    public IMMessageType type;

    public Long starttime;

    public Builder() {
    }

    /**
     * 用户ID
     */
    public Builder uid(Long uid) {
      this.uid = uid;
      return this;
    }

    /**
     * 消息类型
     */
    public Builder type(IMMessageType type) {
      this.type = type;
      return this;
    }

    /**
     * 开始时间
     */
    public Builder starttime(Long starttime) {
      this.starttime = starttime;
      return this;
    }

    @Override
    public IMGetmessageReq build() {
      // buildUnknownFields hands over the unknown fields gathered by decode or copied in by
      // newBuilder.
      return new IMGetmessageReq(uid, type, starttime, buildUnknownFields());
    }
  }
}
