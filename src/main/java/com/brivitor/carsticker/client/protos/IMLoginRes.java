/*
 * Holds one optional 32-bit integer, ret, as an immutable protobuf message and converts it to and
 * from bytes. newBuilder copies ret and any unknown fields into a mutable Builder, and that
 * Builder's build makes a new instance. The nested adapter is stored in ADAPTER and handed to the
 * base class by both constructors. It writes ret under tag 1 and then the unknown fields, and its
 * decode keeps tags it does not know so they survive a round trip.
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

public final class IMLoginRes extends Message<IMLoginRes, IMLoginRes.Builder> {
  public static final ProtoAdapter<IMLoginRes> ADAPTER = new ProtoAdapter_IMLoginRes();

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_RET = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer ret;

  public IMLoginRes(Integer ret) {
    this(ret, ByteString.EMPTY);
  }

  public IMLoginRes(Integer ret, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.ret = ret;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.ret = ret;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof IMLoginRes)) return false;
    IMLoginRes o = (IMLoginRes) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(ret, o.ret);
  }

  @Override
  public int hashCode() {
    // The result is cached in the base-class field, which starts at 0, so a hash that itself
    // computes to 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (ret != null ? ret.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (ret != null) builder.append(", ret=").append(ret);
    // Each present field adds a leading ", ", and the first two characters become the class
    // prefix. With ret null the buffer is empty, replace clamps its end to 0, and the result is
    // IMLoginRes{}.
    return builder.replace(0, 2, "IMLoginRes{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<IMLoginRes, Builder> {
    public Integer ret;

    public Builder() {
    }

    public Builder ret(Integer ret) {
      this.ret = ret;
      return this;
    }

    @Override
    public IMLoginRes build() {
      return new IMLoginRes(ret, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_IMLoginRes extends ProtoAdapter<IMLoginRes> {
    ProtoAdapter_IMLoginRes() {
      super(FieldEncoding.LENGTH_DELIMITED, IMLoginRes.class);
    }

    @Override
    public int encodedSize(IMLoginRes value) {
      return (value.ret != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.ret) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, IMLoginRes value) throws IOException {
      if (value.ret != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.ret);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public IMLoginRes decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A repeated tag 1 overwrites the earlier value. A message without tag 1 leaves ret null
          // rather than DEFAULT_RET.
          case 1: builder.ret(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // Reads the unknown field with the raw adapter for its wire type, so its bytes can be
            // written back unchanged.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public IMLoginRes redact(IMLoginRes value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are dropped, because ret holds no nested message to redact.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
