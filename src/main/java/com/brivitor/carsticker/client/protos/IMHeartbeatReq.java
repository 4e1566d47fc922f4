/*
 * Holds an immutable heartbeat request whose only field is an optional user id, null when absent.
 * Instances come from the constructors or the Builder, newBuilder copies one back for edits, and
 * the nested adapter converts to and from protobuf bytes, keeping unrecognized fields so they are
 * written back on re-encoding.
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
 * * 心跳请求
 */
public final class IMHeartbeatReq extends Message<IMHeartbeatReq, IMHeartbeatReq.Builder> {
  public static final ProtoAdapter<IMHeartbeatReq> ADAPTER = new ProtoAdapter_IMHeartbeatReq();

  private static final long serialVersionUID = 0L;

  public static final Long DEFAULT_UID = 0L;

  /**
   * 用户ID
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long uid;

  public IMHeartbeatReq(Long uid) {
    this(uid, ByteString.EMPTY);
  }

  /**
   * unknownFields carries bytes that decode did not recognise; the one-argument constructor passes
   * an empty value.
   */
  public IMHeartbeatReq(Long uid, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.uid = uid;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.uid = uid;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof IMHeartbeatReq)) return false;
    IMHeartbeatReq o = (IMHeartbeatReq) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(uid, o.uid);
  }

  @Override
  public int hashCode() {
    // Uses the cached hashCode from Message, with zero meaning not yet computed; the result is the
    // unknown fields' hash times 37 plus the uid's hash, or plus zero when uid is null.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (uid != null) builder.append(", uid=").append(uid);
    // With uid 42 the buffer holds ", uid=42", and replacing its first two characters gives
    // IMHeartbeatReq{uid=42}; with no uid the result is IMHeartbeatReq{}.
    return builder.replace(0, 2, "IMHeartbeatReq{").append('}').toString();
  }

  private static final class ProtoAdapter_IMHeartbeatReq extends ProtoAdapter<IMHeartbeatReq> {
    ProtoAdapter_IMHeartbeatReq() {
      super(FieldEncoding.LENGTH_DELIMITED, IMHeartbeatReq.class);
    }

    @Override
    public int encodedSize(IMHeartbeatReq value) {
      // When uid is null and there are no unknown fields this is zero, so an empty heartbeat
      // encodes to no bytes; it must match what encode writes.
      return (value.uid != null ? ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, IMHeartbeatReq value) throws IOException {
      if (value.uid != null) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public IMHeartbeatReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Tag 1 sets uid, a later tag-1 record overwriting an earlier one; any other tag is kept as
      // an unknown field.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.uid(ProtoAdapter.INT64.decode(reader)); break;
          default: {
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
    public IMHeartbeatReq redact(IMHeartbeatReq value) {
      Builder builder = value.newBuilder();
      // Redaction removes only unknown fields and keeps uid.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  public static final class Builder extends Message.Builder<IMHeartbeatReq, Builder> {
    public Long uid;

    public Builder() {
    }

    /**
     * 用户ID
     */
    public Builder uid(Long uid) {
      this.uid = uid;
      return this;
    }

    @Override
    public IMHeartbeatReq build() {
      return new IMHeartbeatReq(uid, buildUnknownFields());
    }
  }
}
