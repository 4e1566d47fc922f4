/*
 * Represents a six-field protobuf message: string imid, nick and messagebody, 64-bit uid and time,
 * and 32-bit feedtype, each optional and null when absent. Instances are immutable. newBuilder
 * copies every field and the unknown fields into a Builder whose setters chain and whose build
 * creates a new message. The nested adapter, exposed as ADAPTER, sizes, writes and reads the
 * fields by tags 1 to 6 in that order. It keeps unrecognized tags as unknown fields so they are
 * written back when the message is encoded again.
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

public final class IMMessage extends Message<IMMessage, IMMessage.Builder> {
  public static final ProtoAdapter<IMMessage> ADAPTER = new ProtoAdapter_IMMessage();

  private static final long serialVersionUID = 0L;

  /**
   * The constructors, builder and decoder never fill in these defaults, so an absent field stays
   * null. Reading code that wants "" or 0 must substitute the DEFAULT_ value itself.
   */
  public static final String DEFAULT_IMID = "";

  public static final Long DEFAULT_UID = 0L;

  public static final String DEFAULT_NICK = "";

  public static final Integer DEFAULT_FEEDTYPE = 0;

  public static final String DEFAULT_MESSAGEBODY = "";

  public static final Long DEFAULT_TIME = 0L;

  /**
   * The tag numbers in these annotations must match the cases in encodedSize, encode and decode.
   * Changing one without the others breaks compatibility with bytes already written.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String imid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long uid;

  /**
   * 昵称
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String nick;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer feedtype;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String messagebody;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long time;

  /**
   * Creates a message with no unknown fields. Passing the empty ByteString keeps unknownFields
   * non-null for the size and write calls.
   */
  public IMMessage(String imid, Long uid, String nick, Integer feedtype, String messagebody, Long time) {
    this(imid, uid, nick, feedtype, messagebody, time, ByteString.EMPTY);
  }

  public IMMessage(String imid, Long uid, String nick, Integer feedtype, String messagebody, Long time, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.imid = imid;
    this.uid = uid;
    this.nick = nick;
    this.feedtype = feedtype;
    this.messagebody = messagebody;
    this.time = time;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.imid = imid;
    builder.uid = uid;
    builder.nick = nick;
    builder.feedtype = feedtype;
    builder.messagebody = messagebody;
    builder.time = time;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof IMMessage)) return false;
    IMMessage o = (IMMessage) other;
    // Unknown fields count toward equality, so two decoded messages with the same known fields but
    // different extra tags compare unequal. Internal.equals treats two nulls as equal.
    return Internal.equals(unknownFields(), o.unknownFields())
        && Internal.equals(imid, o.imid)
        && Internal.equals(uid, o.uid)
        && Internal.equals(nick, o.nick)
        && Internal.equals(feedtype, o.feedtype)
        && Internal.equals(messagebody, o.messagebody)
        && Internal.equals(time, o.time);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Starts from the unknown fields' hash and folds in each field in tag order with multiplier
      // 37, using 0 for null, in wrapping int arithmetic. With only uid=5 set and unknown fields
      // hashing to h, the result is h*37^6 + 5*37^4.
      result = unknownFields().hashCode();
      result = result * 37 + (imid != null ? imid.hashCode() : 0);
      result = result * 37 + (uid != null ? uid.hashCode() : 0);
      result = result * 37 + (nick != null ? nick.hashCode() : 0);
      result = result * 37 + (feedtype != null ? feedtype.hashCode() : 0);
      result = result * 37 + (messagebody != null ? messagebody.hashCode() : 0);
      result = result * 37 + (time != null ? time.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Only non-null fields are listed, in tag order. A message with uid 7 and time 9 prints as
    // IMMessage{uid=7, time=9}.
    StringBuilder builder = new StringBuilder();
    if (imid != null) builder.append(", imid=").append(imid);
    if (uid != null) builder.append(", uid=").append(uid);
    if (nick != null) builder.append(", nick=").append(nick);
    if (feedtype != null) builder.append(", feedtype=").append(feedtype);
    if (messagebody != null) builder.append(", messagebody=").append(messagebody);
    if (time != null) builder.append(", time=").append(time);
    return builder.replace(0, 2, "IMMessage{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<IMMessage, Builder> {
    public String imid;

    public Long uid;

    public String nick;

    public Integer feedtype;

    public String messagebody;

    public Long time;

    public Builder() {
    }

    public Builder imid(String imid) {
      this.imid = imid;
      return this;
    }

    public Builder uid(Long uid) {
      this.uid = uid;
      return this;
    }

    public Builder nick(String nick) {
      this.nick = nick;
      return this;
    }

    public Builder feedtype(Integer feedtype) {
      this.feedtype = feedtype;
      return this;
    }

    public Builder messagebody(String messagebody) {
      this.messagebody = messagebody;
      return this;
    }

    public Builder time(Long time) {
      this.time = time;
      return this;
    }

    @Override
    public IMMessage build() {
      return new IMMessage(imid, uid, nick, feedtype, messagebody, time, buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_IMMessage extends ProtoAdapter<IMMessage> {
    ProtoAdapter_IMMessage() {
      super(FieldEncoding.LENGTH_DELIMITED, IMMessage.class);
    }

    @Override
    public int encodedSize(IMMessage value) {
      // Must add up to exactly the bytes encode writes, because a containing message uses it for
      // this message's length prefix. Null fields add nothing, mirroring the null checks in
      // encode.
      return (value.imid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.imid) : 0)
          + (value.uid != null ? ProtoAdapter.INT64.encodedSizeWithTag(2, value.uid) : 0)
          + (value.nick != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.nick) : 0)
          + (value.feedtype != null ? ProtoAdapter.INT32.encodedSizeWithTag(4, value.feedtype) : 0)
          + (value.messagebody != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, value.messagebody) : 0)
          + (value.time != null ? ProtoAdapter.INT64.encodedSizeWithTag(6, value.time) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, IMMessage value) throws IOException {
      if (value.imid != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.imid);
      if (value.uid != null) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.uid);
      if (value.nick != null) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.nick);
      if (value.feedtype != null) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.feedtype);
      if (value.messagebody != null) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.messagebody);
      if (value.time != null) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.time);
      // Unknown fields are written after all known tags. Re-encoding a decoded message can
      // therefore order its bytes differently from the input while still keeping every field.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public IMMessage decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 once the bytes claimed by beginMessage are used up. endMessage with the
      // same token then closes this message on the reader.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.imid(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.uid(ProtoAdapter.INT64.decode(reader)); break;
          case 3: builder.nick(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.feedtype(ProtoAdapter.INT32.decode(reader)); break;
          case 5: builder.messagebody(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.time(ProtoAdapter.INT64.decode(reader)); break;
          // Tags outside 1 to 6 are kept with their wire encoding rather than dropped, which is
          // what lets encode write them back.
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
    public IMMessage redact(IMMessage value) {
      // Drops only unknown fields. None of the six fields is a nested message, so every known
      // value, including nick and messagebody, is kept as is.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
