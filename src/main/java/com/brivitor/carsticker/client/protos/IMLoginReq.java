/*
 * Holds a login's user name and password as optional strings under tags 1 and 2, plus any unknown
 * fields. ADAPTER encodes and decodes it, Builder collects the fields until build, and newBuilder
 * copies all of them back out. The password is marked redacted: toString masks it and redact drops
 * it along with the unknown fields.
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
 * * 登陆请求
 */
public final class IMLoginReq extends Message<IMLoginReq, IMLoginReq.Builder> {
  public static final ProtoAdapter<IMLoginReq> ADAPTER = new ProtoAdapter_IMLoginReq();

  private static final long serialVersionUID = 0L;

  /**
   * Neither the constructors nor the adapter applies these defaults; a field missing on the wire
   * stays null and is skipped again on encode.
   */
  public static final String DEFAULT_USER = "";

  public static final String DEFAULT_PASSWD = "";

  /**
   * 用户名
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String user;

  /**
   * 密码
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
  )
  public final String passwd;

  public IMLoginReq(String user, String passwd) {
    this(user, passwd, ByteString.EMPTY);
  }

  public IMLoginReq(String user, String passwd, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.user = user;
    this.passwd = passwd;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.user = user;
    builder.passwd = passwd;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof IMLoginReq)) return false;
    IMLoginReq o = (IMLoginReq) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(user, o.user)
        && Internal.equals(passwd, o.passwd);
  }

  @Override
  public int hashCode() {
    // hashCode here is the value cached in Message, with 0 meaning not yet computed, so a message
    // whose hash works out to 0 recomputes it on each call; each field is folded in with
    // multiplier 37, null counting as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (user != null ? user.hashCode() : 0);
      result = result * 37 + (passwd != null ? passwd.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // For user bob with a password set, the text built is ", user=bob, passwd=██", and replace
    // swaps the leading ", " for the prefix, giving IMLoginReq{user=bob, passwd=██}.
    if (user != null) builder.append(", user=").append(user);
    if (passwd != null) builder.append(", passwd=██");
    return builder.replace(0, 2, "IMLoginReq{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<IMLoginReq, Builder> {
    public String user;

    public String passwd;

    public Builder() {
    }

    /**
     * 用户名
     */
    public Builder user(String user) {
      this.user = user;
      return this;
    }

    /**
     * 密码
     */
    public Builder passwd(String passwd) {
      this.passwd = passwd;
      return this;
    }

    @Override
    public IMLoginReq build() {
      return new IMLoginReq(user, passwd, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_IMLoginReq extends ProtoAdapter<IMLoginReq> {
    ProtoAdapter_IMLoginReq() {
      super(FieldEncoding.LENGTH_DELIMITED, IMLoginReq.class);
    }

    @Override
    public int encodedSize(IMLoginReq value) {
      // Each set string costs one tag byte, a length varint and its UTF-8 bytes: user bob is 1+1+3
      // = 5 and password pw is 1+1+2 = 4, so 9 with no unknown fields; this must match what encode
      // writes.
      return (value.user != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.user) : 0)
          + (value.passwd != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.passwd) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, IMLoginReq value) throws IOException {
      // Fields go out in tag order, null ones left out, then the unknown field bytes are appended
      // raw.
      if (value.user != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user);
      if (value.passwd != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.passwd);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public IMLoginReq decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A tag seen twice overwrites the builder field, so the last value on the wire wins.
          case 1: builder.user(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.passwd(ProtoAdapter.STRING.decode(reader)); break;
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
    public IMLoginReq redact(IMLoginReq value) {
      Builder builder = value.newBuilder();
      // Only user survives: the password and the unknown fields are cleared before building.
      builder.passwd = null;
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
