/*
 * Holds the request payloads of the IM protocol as a Wire protobuf message: loginreq,
 * getmessagereq, logout, heartbeat and ignoremsgreq under tags 1 to 5, each an optional nested
 * message. An IMPacket carries one IMRequest in its tag 2. The Builder gathers the fields, and
 * build() hands them, together with buffered unknown bytes, to the full constructor. ADAPTER
 * encodes the non-null fields in tag order followed by the preserved unknown bytes, decodes by
 * sending each tag to the nested type's adapter, and redacts by redacting every present field. No
 * code here limits a request to one populated field.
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

public final class IMRequest extends Message<IMRequest, IMRequest.Builder> {
  /**
   * Passed to the superclass by both constructors, so the nested ProtoAdapter_IMRequest handles
   * all encoding of this message.
   */
  public static final ProtoAdapter<IMRequest> ADAPTER = new ProtoAdapter_IMRequest();

  private static final long serialVersionUID = 0L;

  /**
   * All five fields may be null, which means the tag is absent on the wire, and every method below
   * skips a null field.
   */
  @WireField(
      tag = 1,
      adapter = "com.brivitor.framework.protos.im.IMLoginReq#ADAPTER"
  )
  public final IMLoginReq loginreq;

  @WireField(
      tag = 2,
      adapter = "com.brivitor.framework.protos.im.IMGetmessageReq#ADAPTER"
  )
  public final IMGetmessageReq getmessagereq;

  @WireField(
      tag = 3,
      adapter = "com.brivitor.framework.protos.im.IMLogOutReq#ADAPTER"
  )
  public final IMLogOutReq logout;

  @WireField(
      tag = 4,
      adapter = "com.brivitor.framework.protos.im.IMHeartbeatReq#ADAPTER"
  )
  public final IMHeartbeatReq heartbeat;

  @WireField(
      tag = 5,
      adapter = "com.brivitor.framework.protos.im.IMIgnoremsgReq#ADAPTER"
  )
  public final IMIgnoremsgReq ignoremsgreq;

  /**
   * Builds a request with an empty unknown-field set, as for one created locally rather than
   * decoded.
   */
  public IMRequest(IMLoginReq loginreq, IMGetmessageReq getmessagereq, IMLogOutReq logout,
      IMHeartbeatReq heartbeat, IMIgnoremsgReq ignoremsgreq) {
    this(loginreq, getmessagereq, logout, heartbeat, ignoremsgreq, ByteString.EMPTY);
  }

  /**
   * decode and Builder.build() pass the unknown bytes they collected through this constructor, so
   * those bytes are preserved.
   */
  public IMRequest(IMLoginReq loginreq, IMGetmessageReq getmessagereq, IMLogOutReq logout,
      IMHeartbeatReq heartbeat, IMIgnoremsgReq ignoremsgreq, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.loginreq = loginreq;
    this.getmessagereq = getmessagereq;
    this.logout = logout;
    this.heartbeat = heartbeat;
    this.ignoremsgreq = ignoremsgreq;
  }

  /**
   * Copies the five references and the unknown fields into a new Builder, so assignments on that
   * Builder do not affect this instance.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.loginreq = loginreq;
    builder.getmessagereq = getmessagereq;
    builder.logout = logout;
    builder.heartbeat = heartbeat;
    builder.ignoremsgreq = ignoremsgreq;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof IMRequest)) return false;
    IMRequest o = (IMRequest) other;
    // Uses null-safe comparison, so two requests with the same absent fields are equal;
    // unrecognised tags must match as well.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(loginreq, o.loginreq)
        && Internal.equals(getmessagereq, o.getmessagereq)
        && Internal.equals(logout, o.logout)
        && Internal.equals(heartbeat, o.heartbeat)
        && Internal.equals(ignoremsgreq, o.ignoremsgreq);
  }

  @Override
  public int hashCode() {
    // A cached hash of 0 is treated as not computed, so the loop below runs again for a request
    // whose hash really is 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Example: with an unknown-field hash of 0 and only heartbeat set, at hash 2, the steps give
      // 0, 0, 0, 2 and then 2*37 = 74.
      result = result * 37 + (loginreq != null ? loginreq.hashCode() : 0);
      result = result * 37 + (getmessagereq != null ? getmessagereq.hashCode() : 0);
      result = result * 37 + (logout != null ? logout.hashCode() : 0);
      result = result * 37 + (heartbeat != null ? heartbeat.hashCode() : 0);
      result = result * 37 + (ignoremsgreq != null ? ignoremsgreq.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (loginreq != null) builder.append(", loginreq=").append(loginreq);
    if (getmessagereq != null) builder.append(", getmessagereq=").append(getmessagereq);
    if (logout != null) builder.append(", logout=").append(logout);
    if (heartbeat != null) builder.append(", heartbeat=").append(heartbeat);
    if (ignoremsgreq != null) builder.append(", ignoremsgreq=").append(ignoremsgreq);
    // The leading ", " of the first present field is replaced by the prefix; an empty request
    // yields "IMRequest{}".
    return builder.replace(0, 2, "IMRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<IMRequest, Builder> {
    public IMLoginReq loginreq;

    public IMGetmessageReq getmessagereq;

    public IMLogOutReq logout;

    public IMHeartbeatReq heartbeat;

    public IMIgnoremsgReq ignoremsgreq;

    public Builder() {
    }

    public Builder loginreq(IMLoginReq loginreq) {
      this.loginreq = loginreq;
      return this;
    }

    public Builder getmessagereq(IMGetmessageReq getmessagereq) {
      this.getmessagereq = getmessagereq;
      return this;
    }

    public Builder logout(IMLogOutReq logout) {
      this.logout = logout;
      return this;
    }

    public Builder heartbeat(IMHeartbeatReq heartbeat) {
      this.heartbeat = heartbeat;
      return this;
    }

    public Builder ignoremsgreq(IMIgnoremsgReq ignoremsgreq) {
      this.ignoremsgreq = ignoremsgreq;
      return this;
    }

    @Override
    public IMRequest build() {
      // buildUnknownFields freezes whatever addUnknownField buffered during decode, or an empty
      // set otherwise.
      return new IMRequest(loginreq, getmessagereq, logout, heartbeat, ignoremsgreq, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_IMRequest extends ProtoAdapter<IMRequest> {
    ProtoAdapter_IMRequest() {
      // LENGTH_DELIMITED: when nested in IMPacket, this message is written as a length prefix
      // followed by its bytes.
      super(FieldEncoding.LENGTH_DELIMITED, IMRequest.class);
    }

    @Override
    public int encodedSize(IMRequest value) {
      // Each present field costs its key, its length varint and its body. A 10-byte loginreq costs
      // 1 + 1 + 10 = 12, because key (1 << 3) | 2 = 10 fits in one byte. This total must match
      // what encode writes.
      return (value.loginreq != null ? IMLoginReq.ADAPTER.encodedSizeWithTag(1, value.loginreq) : 0)
          + (value.getmessagereq != null ? IMGetmessageReq.ADAPTER.encodedSizeWithTag(2, value.getmessagereq) : 0)
          + (value.logout != null ? IMLogOutReq.ADAPTER.encodedSizeWithTag(3, value.logout) : 0)
          + (value.heartbeat != null ? IMHeartbeatReq.ADAPTER.encodedSizeWithTag(4, value.heartbeat) : 0)
          + (value.ignoremsgreq != null ? IMIgnoremsgReq.ADAPTER.encodedSizeWithTag(5, value.ignoremsgreq) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, IMRequest value) throws IOException {
      if (value.loginreq != null) IMLoginReq.ADAPTER.encodeWithTag(writer, 1, value.loginreq);
      if (value.getmessagereq != null) IMGetmessageReq.ADAPTER.encodeWithTag(writer, 2, value.getmessagereq);
      if (value.logout != null) IMLogOutReq.ADAPTER.encodeWithTag(writer, 3, value.logout);
      if (value.heartbeat != null) IMHeartbeatReq.ADAPTER.encodeWithTag(writer, 4, value.heartbeat);
      if (value.ignoremsgreq != null) IMIgnoremsgReq.ADAPTER.encodeWithTag(writer, 5, value.ignoremsgreq);
      // Unknown fields are written after the five known tags, exactly as they were read.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public IMRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // Loops until nextTag signals the end of this message's bytes with -1.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each nested adapter reads only its field's length-prefixed bytes. If a tag appears
          // twice, the setter simply reassigns, so the later value wins.
          case 1: builder.loginreq(IMLoginReq.ADAPTER.decode(reader)); break;
          case 2: builder.getmessagereq(IMGetmessageReq.ADAPTER.decode(reader)); break;
          case 3: builder.logout(IMLogOutReq.ADAPTER.decode(reader)); break;
          case 4: builder.heartbeat(IMHeartbeatReq.ADAPTER.decode(reader)); break;
          case 5: builder.ignoremsgreq(IMIgnoremsgReq.ADAPTER.decode(reader)); break;
          // An unrecognised tag is decoded with the raw adapter for its peeked wire type and
          // stored as an unknown field, so a newer sender's fields are kept.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // Closes the scope opened by beginMessage before the request is built.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public IMRequest redact(IMRequest value) {
      // Starts from a full copy, replaces each present field with its redacted form, then clears
      // the unknown fields, whose content cannot be redacted field by field.
      Builder builder = value.newBuilder();
      if (builder.loginreq != null) builder.loginreq = IMLoginReq.ADAPTER.redact(builder.loginreq);
      if (builder.getmessagereq != null) builder.getmessagereq = IMGetmessageReq.ADAPTER.redact(builder.getmessagereq);
      if (builder.logout != null) builder.logout = IMLogOutReq.ADAPTER.redact(builder.logout);
      if (builder.heartbeat != null) builder.heartbeat = IMHeartbeatReq.ADAPTER.redact(builder.heartbeat);
      if (builder.ignoremsgreq != null) builder.ignoremsgreq = IMIgnoremsgReq.ADAPTER.redact(builder.ignoremsgreq);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
