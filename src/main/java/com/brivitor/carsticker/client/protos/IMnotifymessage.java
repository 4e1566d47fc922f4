/*
 * Carries three optional strings under tags 1 to 3 as one immutable Wire protobuf message. Values
 * are created through the Builder or the constructors, and edited by copying them into a Builder
 * with newBuilder(). The private adapter in ADAPTER serialises them, writing the present fields in
 * tag order followed by any unknown-field bytes kept from decoding.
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

public final class IMnotifymessage extends Message<IMnotifymessage, IMnotifymessage.Builder> {
    public static final ProtoAdapter<IMnotifymessage> ADAPTER = new ProtoAdapter_IMnotifymessage();

    private static final long serialVersionUID = 0L;

    public static final String DEFAULT_UID = "";

    public static final String DEFAULT_NAME = "";

    public static final String DEFAULT_MSG = "";

    /**
     * Tag 1; null means absent, in which case the field is left out of encoding, size and toString
     * output and hashes as 0.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public final String uid;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String name;

    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 3
    )
    public final String msg;

    public IMnotifymessage(String uid, String name, String msg) {
        this(uid, name, msg, ByteString.EMPTY);
    }

    /**
     * unknownFields holds the raw bytes of unrecognised tags from decoding so that re-encoding
     * preserves them; the three-argument constructor passes none.
     */
    public IMnotifymessage(String uid, String name, String msg, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.uid = uid;
        this.name = name;
        this.msg = msg;
    }

    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.uid = this.uid;
        builder.name = this.name;
        builder.msg = this.msg;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof IMnotifymessage)) {
            return false;
        } else {
            IMnotifymessage o = (IMnotifymessage) other;
            // Unknown fields count toward equality, and Internal.equals treats two nulls as equal.
            return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.uid, o.uid) && Internal.equals(this.name, o.name) && Internal.equals(this.msg, o.msg);
        }
    }

    public int hashCode() {
        // Cached in the inherited field, with 0 meaning not yet computed; the result is ((37u +
        // hash(uid))*37 + hash(name))*37 + hash(msg), where u is the unknown-field hash and each
        // null hashes as 0.
        int result = this.hashCode;
        if (result == 0) {
            int i = this.unknownFields().hashCode() * 37;
            String field = this.uid;
            int partial = (field != null ? field.hashCode() : 0) + i;
            field = this.name;
            partial = partial * 37 + (field != null ? field.hashCode() : 0);
            field = this.msg;
            this.hashCode = result = partial * 37 + (field != null ? field.hashCode() : 0);
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.uid != null) {
            builder.append(", uid=").append(this.uid);
        }

        if (this.name != null) {
            builder.append(", name=").append(this.name);
        }

        if (this.msg != null) {
            builder.append(", msg=").append(this.msg);
        }

        // Swaps the leading ", " of the first present field for the type name. With only uid set
        // to a it yields IMnotifymessage{uid=a}, and with nothing set it yields IMnotifymessage{}.
        return builder.replace(0, 2, "IMnotifymessage{").append('}').toString();
    }

    private static final class ProtoAdapter_IMnotifymessage extends ProtoAdapter<IMnotifymessage> {
        ProtoAdapter_IMnotifymessage() {
            super(FieldEncoding.LENGTH_DELIMITED, IMnotifymessage.class);
        }

        public int encodedSize(IMnotifymessage value) {
            // Must match the bytes that encode writes, because a parent uses it as this message's
            // length prefix; each present string adds its tagged size.
            return (value.uid != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) : 0) + (value.name != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) : 0) + (value.msg != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, value.msg) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, IMnotifymessage value) throws IOException {
            if (value.uid != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid);
            }

            if (value.name != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
            }

            if (value.msg != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.msg);
            }

            writer.writeBytes(value.unknownFields());
        }

        public IMnotifymessage decode(ProtoReader reader) throws IOException {
            IMnotifymessage.Builder builder = new IMnotifymessage.Builder();

            // Reads only this message's bytes until nextTag returns -1, and endMessage must
            // receive the same token; a repeated tag keeps its last value because the setter
            // overwrites.
            long token = reader.beginMessage();

            int tag;
            while((tag = reader.nextTag()) != -1) {
                switch(tag) {
                    case 1:
                        builder.uid(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 2:
                        builder.name(ProtoAdapter.STRING.decode(reader));
                        break;
                    case 3:
                        builder.msg(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Unknown tags are decoded raw according to their wire encoding and kept
                        // for re-encoding.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }

            reader.endMessage(token);
            return builder.build();
        }

        /**
         * Only unknown fields are removed; the three strings are kept as they are.
         */
        public IMnotifymessage redact(IMnotifymessage value) {
            Builder builder = value.newBuilder();
            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Public mutable fields with chaining setters; build() does not validate, so any field may
     * stay null.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<IMnotifymessage, IMnotifymessage.Builder> {
        public String uid;
        public String name;
        public String msg;

        public Builder() {
        }

        public Builder uid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public IMnotifymessage build() {
            return new IMnotifymessage(this.uid, this.name, this.msg, this.buildUnknownFields());
        }
    }
}
