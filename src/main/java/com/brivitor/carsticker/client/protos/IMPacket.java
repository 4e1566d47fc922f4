/*
 * Wraps one IM message in a protobuf envelope using the Wire runtime: an IMMSG type (tag 1) plus
 * optional request, response and notification bodies (tags 2 to 4). Instances are immutable. The
 * Builder collects the fields, and build() passes them, with any preserved unknown bytes, to the
 * full constructor. ADAPTER does the wire work: encodedSize and encode walk the non-null fields in
 * tag order, decode fills a Builder tag by tag, and redact rebuilds the packet through newBuilder.
 * Nothing here checks that immsgtype matches the body that is set, or that only one body is
 * present.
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

//im最顶层的数据包
public final class IMPacket extends Message<IMPacket, IMPacket.Builder> {
  /**
   * Every constructor passes this adapter to the superclass, so all serialization of an IMPacket
   * goes through ProtoAdapter_IMPacket.
   */
  public static final ProtoAdapter<IMPacket> ADAPTER = new ProtoAdapter_IMPacket();

  private static final long serialVersionUID = 0L;

  /**
   * decode does not substitute this constant, so a packet read without tag 1 has a null immsgtype.
   */
  public static final IMMSG DEFAULT_IMMSGTYPE = IMMSG.NONE;

  /**
   * All four fields may be null; a null field is left out of the size, the encoding, equals,
   * hashCode and toString.
   */
  @WireField(
      tag = 1,
      adapter = "com.brivitor.framework.protos.im.IMMSG#ADAPTER"
  )
  public final IMMSG immsgtype;

  @WireField(
      tag = 2,
      adapter = "com.brivitor.framework.protos.im.IMRequest#ADAPTER"
  )
  public final IMRequest imrequest;

  @WireField(
      tag = 3,
      adapter = "com.brivitor.framework.protos.im.IMResponse#ADAPTER"
  )
  public final IMResponse imresponse;

  @WireField(
      tag = 4,
      adapter = "com.brivitor.framework.protos.im.IMNotification#ADAPTER"
  )
  public final IMNotification imnotification;

  /**
   * Used for freshly built packets that carry no preserved unknown fields.
   */
  public IMPacket(IMMSG immsgtype, IMRequest imrequest, IMResponse imresponse,
      IMNotification imnotification) {
    this(immsgtype, imrequest, imresponse, imnotification, ByteString.EMPTY);
  }

  /**
   * unknownFields holds bytes for tags this class does not know, so they survive a decode and
   * re-encode round trip.
   */
  public IMPacket(IMMSG immsgtype, IMRequest imrequest, IMResponse imresponse,
      IMNotification imnotification, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.immsgtype = immsgtype;
    this.imrequest = imrequest;
    this.imresponse = imresponse;
    this.imnotification = imnotification;
  }

  /**
   * Copies every field and the unknown fields, so setting fields on the returned Builder leaves
   * this instance unchanged.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.immsgtype = immsgtype;
    builder.imrequest = imrequest;
    builder.imresponse = imresponse;
    builder.imnotification = imnotification;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof IMPacket)) return false;
    IMPacket o = (IMPacket) other;
    // Internal.equals treats two nulls as equal, and unknown fields take part, so two packets that
    // differ only in unrecognised tags are not equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(immsgtype, o.immsgtype)
        && Internal.equals(imrequest, o.imrequest)
        && Internal.equals(imresponse, o.imresponse)
        && Internal.equals(imnotification, o.imnotification);
  }

  @Override
  public int hashCode() {
    // hashCode is the cached value inherited from Message, and 0 means not yet computed, so a hash
    // that really is 0 is recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next hash, with null counting as 0. Example: with
      // an unknown-field hash of 0 and only immsgtype set, at hash 5, the steps give 5, 185, 6845
      // and 253265.
      result = result * 37 + (immsgtype != null ? immsgtype.hashCode() : 0);
      result = result * 37 + (imrequest != null ? imrequest.hashCode() : 0);
      result = result * 37 + (imresponse != null ? imresponse.hashCode() : 0);
      result = result * 37 + (imnotification != null ? imnotification.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (immsgtype != null) builder.append(", immsgtype=").append(immsgtype);
    if (imrequest != null) builder.append(", imrequest=").append(imrequest);
    if (imresponse != null) builder.append(", imresponse=").append(imresponse);
    if (imnotification != null) builder.append(", imnotification=").append(imnotification);
    // Every part begins with ", ", so replacing the first two characters swaps that separator for
    // the prefix. With every field null the buffer is empty, replace clamps its end to 0, and the
    // result is "IMPacket{}".
    return builder.replace(0, 2, "IMPacket{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<IMPacket, Builder> {
    public IMMSG immsgtype;

    public IMRequest imrequest;

    public IMResponse imresponse;

    public IMNotification imnotification;

    public Builder() {
    }

    public Builder immsgtype(IMMSG immsgtype) {
      this.immsgtype = immsgtype;
      return this;
    }

    public Builder imrequest(IMRequest imrequest) {
      this.imrequest = imrequest;
      return this;
    }

    public Builder imresponse(IMResponse imresponse) {
      this.imresponse = imresponse;
      return this;
    }

    public Builder imnotification(IMNotification imnotification) {
      this.imnotification = imnotification;
      return this;
    }

    @Override
    public IMPacket build() {
      return new IMPacket(immsgtype, imrequest, imresponse, imnotification, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_IMPacket extends ProtoAdapter<IMPacket> {
    ProtoAdapter_IMPacket() {
      // LENGTH_DELIMITED because an embedded message is written as its byte length followed by its
      // bytes.
      super(FieldEncoding.LENGTH_DELIMITED, IMPacket.class);
    }

    @Override
    public int encodedSize(IMPacket value) {
      // Must agree with encode byte for byte, because Wire uses this size as the length prefix
      // when the packet is nested. Unknown fields count at their raw size because encode writes
      // them verbatim.
      return (value.immsgtype != null ? IMMSG.ADAPTER.encodedSizeWithTag(1, value.immsgtype) : 0)
          + (value.imrequest != null ? IMRequest.ADAPTER.encodedSizeWithTag(2, value.imrequest) : 0)
          + (value.imresponse != null ? IMResponse.ADAPTER.encodedSizeWithTag(3, value.imresponse) : 0)
          + (value.imnotification != null ? IMNotification.ADAPTER.encodedSizeWithTag(4, value.imnotification) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, IMPacket value) throws IOException {
      if (value.immsgtype != null) IMMSG.ADAPTER.encodeWithTag(writer, 1, value.immsgtype);
      if (value.imrequest != null) IMRequest.ADAPTER.encodeWithTag(writer, 2, value.imrequest);
      if (value.imresponse != null) IMResponse.ADAPTER.encodeWithTag(writer, 3, value.imresponse);
      if (value.imnotification != null) IMNotification.ADAPTER.encodeWithTag(writer, 4, value.imnotification);
      // Unknown fields already carry their own tags, so they are appended unchanged after the
      // known ones.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public IMPacket decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the bounds opened by beginMessage are used up.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.immsgtype(IMMSG.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An IMMSG number with no matching constant is kept as a raw varint unknown field,
              // so encode re-emits it while immsgtype stays null.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.imrequest(IMRequest.ADAPTER.decode(reader)); break;
          case 3: builder.imresponse(IMResponse.ADAPTER.decode(reader)); break;
          case 4: builder.imnotification(IMNotification.ADAPTER.decode(reader)); break;
          // Any other tag is read with the raw adapter for its wire type and kept as an unknown
          // field rather than dropped.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Pairs with beginMessage and returns the reader to the scope of the enclosing message.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public IMPacket redact(IMPacket value) {
      // Each present body is redacted by its own adapter. immsgtype is an enum and is kept as is,
      // and unknown fields are cleared because no known meaning exists to filter them by.
      Builder builder = value.newBuilder();
      if (builder.imrequest != null) builder.imrequest = IMRequest.ADAPTER.redact(builder.imrequest);
      if (builder.imresponse != null) builder.imresponse = IMResponse.ADAPTER.redact(builder.imresponse);
      if (builder.imnotification != null) builder.imnotification = IMNotification.ADAPTER.redact(builder.imnotification);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
