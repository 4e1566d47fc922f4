/*
 * Has no declared fields; an instance keeps only the unknown field bytes it was built or decoded
 * with. Builder and newBuilder carry those bytes across, equals and hashCode compare and hash
 * them, and the adapter writes them back raw, so a round trip through decode and encode is byte
 * for byte the same.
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
 * * 注销回复
 */
public final class IMLogOutRes extends Message<IMLogOutRes, IMLogOutRes.Builder> {
  /**
   * The instance each constructor passes to Message; encode and decode of this type go through it.
   */
  public static final ProtoAdapter<IMLogOutRes> ADAPTER = new ProtoAdapter_IMLogOutRes();

  private static final long serialVersionUID = 0L;

  public IMLogOutRes() {
    this(ByteString.EMPTY);
  }

  public IMLogOutRes(ByteString unknownFields) {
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
    // Nothing but the unknown field bytes is compared.
    if (other == this) return true;
    if (!(other instanceof IMLogOutRes)) return false;
    IMLogOutRes o = (IMLogOutRes) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    return unknownFields().hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The builder holds no text, so replace only inserts the prefix and the output is
    // IMLogOutRes{}.
    return builder.replace(0, 2, "IMLogOutRes{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<IMLogOutRes, Builder> {
    public Builder() {
    }

    @Override
    public IMLogOutRes build() {
      return new IMLogOutRes(buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_IMLogOutRes extends ProtoAdapter<IMLogOutRes> {
    ProtoAdapter_IMLogOutRes() {
      // Length-delimited, so an enclosing message writes a length prefix first.
      super(FieldEncoding.LENGTH_DELIMITED, IMLogOutRes.class);
    }

    @Override
    public int encodedSize(IMLogOutRes value) {
      return value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, IMLogOutRes value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public IMLogOutRes decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Each tag is read raw according to its peeked wire encoding and kept as an unknown field;
      // nextTag returns -1 when this message ends.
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
    public IMLogOutRes redact(IMLogOutRes value) {
      Builder builder = value.newBuilder();
      // Removing the unknown fields empties the message.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
