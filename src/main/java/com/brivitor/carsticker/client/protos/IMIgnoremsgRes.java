/*
 * Has no declared fields; each instance holds just the unknown field bytes it was built or decoded
 * with, and those bytes are carried through the builder, compared by equals, hashed, and written
 * back by the adapter unchanged. Redacting strips them, leaving an empty message.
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
 * * 屏蔽回复
 */
public final class IMIgnoremsgRes extends Message<IMIgnoremsgRes, IMIgnoremsgRes.Builder> {
  /**
   * Shared by all instances through the Message constructor; encode and decode pass through this
   * object.
   */
  public static final ProtoAdapter<IMIgnoremsgRes> ADAPTER = new ProtoAdapter_IMIgnoremsgRes();

  private static final long serialVersionUID = 0L;

  public IMIgnoremsgRes() {
    this(ByteString.EMPTY);
  }

  public IMIgnoremsgRes(ByteString unknownFields) {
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
    // Same-reference check first, then a type check, then the unknown field bytes, the only state
    // there is.
    if (other == this) return true;
    if (!(other instanceof IMIgnoremsgRes)) return false;
    IMIgnoremsgRes o = (IMIgnoremsgRes) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // replace clamps its end to the empty builder's length, so the output is IMIgnoremsgRes{}.
    return builder.replace(0, 2, "IMIgnoremsgRes{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<IMIgnoremsgRes, Builder> {
    public Builder() {
    }

    @Override
    public IMIgnoremsgRes build() {
      return new IMIgnoremsgRes(buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_IMIgnoremsgRes extends ProtoAdapter<IMIgnoremsgRes> {
    ProtoAdapter_IMIgnoremsgRes() {
      // Length-delimited means an enclosing message writes a length prefix before these bytes.
      super(FieldEncoding.LENGTH_DELIMITED, IMIgnoremsgRes.class);
    }

    @Override
    public int encodedSize(IMIgnoremsgRes value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, IMIgnoremsgRes value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public IMIgnoremsgRes decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // No case names a tag, so each field is decoded raw and stored as unknown rather than
      // dropped.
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
    public IMIgnoremsgRes redact(IMIgnoremsgRes value) {
      // newBuilder copies the unknown fields in, and they are cleared right after.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
