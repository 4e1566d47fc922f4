/*
 * Declares no fields of its own, so an instance is nothing but the unknown fields read from the
 * wire. Keeping them lets a decoded message re-encode to the same bytes. ADAPTER reads and writes
 * it, Builder assembles it, and newBuilder, equals, hashCode and redact all work on those unknown
 * field bytes alone.
 */
package com.brivitor.carsticker.client.protos;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

import okio.ByteString;

/**
 * * 屏蔽请求
 */
public final class IMIgnoremsgReq extends Message<IMIgnoremsgReq, IMIgnoremsgReq.Builder> {
  /**
   * One adapter for the class; both constructors hand it to Message, so encoding and decoding any
   * instance go through it.
   */
  public static final ProtoAdapter<IMIgnoremsgReq> ADAPTER = new ProtoAdapter_IMIgnoremsgReq();

  private static final long serialVersionUID = 0L;

  public IMIgnoremsgReq() {
    this(ByteString.EMPTY);
  }

  public IMIgnoremsgReq(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // With no declared fields, equality rests only on the unknown field bytes.
    if (other == this) return true;
    if (!(other instanceof IMIgnoremsgReq)) return false;
    IMIgnoremsgReq o = (IMIgnoremsgReq) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder is empty, so replacing chars 0 to 2 just inserts the prefix, giving
    // IMIgnoremsgReq{}.
    return builder.replace(0, 2, "IMIgnoremsgReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<IMIgnoremsgReq, Builder> {
    public Builder() {
    }

    @Override
    public IMIgnoremsgReq build() {
      return new IMIgnoremsgReq(buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_IMIgnoremsgReq extends ProtoAdapter<IMIgnoremsgReq> {
    ProtoAdapter_IMIgnoremsgReq() {
      super(FieldEncoding.LENGTH_DELIMITED, IMIgnoremsgReq.class);
    }

    @Override
    public int encodedSize(IMIgnoremsgReq value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, IMIgnoremsgReq value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public IMIgnoremsgReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // Every tag falls to default and is read with the raw adapter of its wire encoding, then
      // kept as unknown; nextTag returns -1 at the end of this message.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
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
    public IMIgnoremsgReq redact(IMIgnoremsgReq value) {
      Builder builder = value.newBuilder();
      // Clearing the only content leaves an empty message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
