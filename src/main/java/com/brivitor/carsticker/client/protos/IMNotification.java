/*
 * Wraps a single nested IMnotifymessage under tag 1 as an immutable protobuf message. Sizing,
 * encoding and decoding of the nested value are delegated to IMnotifymessage.ADAPTER, so this
 * class's adapter only adds the tag and carries unknown fields through. newBuilder copies the
 * nested reference and the unknown fields into a Builder, and build creates a new message from
 * them.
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

public final class IMNotification extends Message<IMNotification, IMNotification.Builder> {
  public static final ProtoAdapter<IMNotification> ADAPTER = new ProtoAdapter_IMNotification();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.brivitor.framework.protos.im.IMnotifymessage#ADAPTER"
  )
  public final IMnotifymessage notify;

  public IMNotification(IMnotifymessage notify) {
    this(notify, ByteString.EMPTY);
  }

  public IMNotification(IMnotifymessage notify, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.notify = notify;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.notify = notify;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof IMNotification)) return false;
    IMNotification o = (IMNotification) other;
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(notify, o.notify);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Uses the nested message's own hashCode. A null notify contributes 0, so it hashes the same
      // as an absent field.
      result = result * 37 + (notify != null ? notify.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Appends the nested message's own toString, so that message's text appears inside these
    // braces.
    if (notify != null) builder.append(", notify=").append(notify);
    return builder.replace(0, 2, "IMNotification{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<IMNotification, Builder> {
    public IMnotifymessage notify;

    public Builder() {
    }

    public Builder notify(IMnotifymessage notify) {
      this.notify = notify;
      return this;
    }

    @Override
    public IMNotification build() {
      return new IMNotification(notify, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_IMNotification extends ProtoAdapter<IMNotification> {
    ProtoAdapter_IMNotification() {
      super(FieldEncoding.LENGTH_DELIMITED, IMNotification.class);
    }

    @Override
    public int encodedSize(IMNotification value) {
      // The nested adapter's encodedSizeWithTag counts the tag, the length prefix and the body.
      // This total must equal what encode writes for an outer length prefix to be correct.
      return (value.notify != null ? IMnotifymessage.ADAPTER.encodedSizeWithTag(1, value.notify) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, IMNotification value) throws IOException {
      if (value.notify != null) IMnotifymessage.ADAPTER.encodeWithTag(writer, 1, value.notify);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public IMNotification decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The nested adapter reads the length-delimited body itself. A repeated tag 1 replaces
          // the earlier value instead of combining the two.
          case 1: builder.notify(IMnotifymessage.ADAPTER.decode(reader)); break;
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
    public IMNotification redact(IMNotification value) {
      Builder builder = value.newBuilder();
      // Redacts the nested value through its own adapter before clearing unknown fields here, so
      // redaction reaches fields inside notify. A null notify is left null.
      if (builder.notify != null) builder.notify = IMnotifymessage.ADAPTER.redact(builder.notify);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
