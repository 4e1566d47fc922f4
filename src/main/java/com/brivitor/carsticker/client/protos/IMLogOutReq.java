/*
 * Carries no declared fields: an instance is only the unknown fields seen on the wire, kept so
 * decoding then encoding gives back the same bytes. The adapter's size, encode and decode, and the
 * message's equals, hashCode and newBuilder all deal in those bytes alone, and redact removes
 * them.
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
 * * 注销请求
 */
public final class IMLogOutReq extends Message<IMLogOutReq, IMLogOutReq.Builder> {
  /**
   * Passed to Message by the constructors, so every instance encodes and decodes through this one
   * adapter.
   */
  public static final ProtoAdapter<IMLogOutReq> ADAPTER = new ProtoAdapter_IMLogOutReq();

  private static final long serialVersionUID = 0L;

  public IMLogOutReq() {
    this(ByteString.EMPTY);
  }

  public IMLogOutReq(ByteString unknownFields) {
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
    // Equality is decided by the unknown field bytes alone.
    if (other == this) return true;
    if (!(other instanceof IMLogOutReq)) return false;
    IMLogOutReq o = (IMLogOutReq) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // With nothing appended, replacing chars 0 to 2 of the empty builder yields IMLogOutReq{}.
    return builder.replace(0, 2, "IMLogOutReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<IMLogOutReq, Builder> {
    public Builder() {
    }

    @Override
    public IMLogOutReq build() {
      return new IMLogOutReq(buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_IMLogOutReq extends ProtoAdapter<IMLogOutReq> {
    ProtoAdapter_IMLogOutReq() {
      // Written as length-delimited when nested in another message.
      super(FieldEncoding.LENGTH_DELIMITED, IMLogOutReq.class);
    }

    @Override
    public int encodedSize(IMLogOutReq value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, IMLogOutReq value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public IMLogOutReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // All tags take the default branch: the field is read raw by its wire encoding and added as
      // unknown until nextTag gives -1.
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
    public IMLogOutReq redact(IMLogOutReq value) {
      Builder builder = value.newBuilder();
      // The result has no content at all.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
