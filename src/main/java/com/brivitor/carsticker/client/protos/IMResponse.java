/*
 * Wraps up to four optional nested reply messages, under tags 1 to 4, in one immutable protobuf
 * message handled by the Wire runtime. A Builder gathers the fields and build() creates the
 * instance, while newBuilder() copies an instance back into a Builder for edits. The private
 * adapter held in ADAPTER drives the wire format. encodedSize and encode walk the present fields
 * in tag order. decode rebuilds the message through a Builder and keeps unrecognised tags as
 * unknown fields, which encode writes back out last. redact hands each nested field to that
 * field's own adapter.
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

public final class IMResponse extends Message<IMResponse, IMResponse.Builder> {
    public static final ProtoAdapter<IMResponse> ADAPTER = new ProtoAdapter_IMResponse();
    private static final long serialVersionUID = 0L;
    /**
     * Tag 1; null means the field is absent, and encode, encodedSize, toString and redact all skip
     * a null field.
     */
    @WireField(
            adapter = "com.brivitor.framework.protos.im.IMLoginRes#ADAPTER",
            tag = 1
    )
    public final IMLoginRes loginres;

    @WireField(
            adapter = "com.brivitor.framework.protos.im.IMGetmessageRes#ADAPTER",
            tag = 2
    )
    public final IMGetmessageRes getmessageres;
    @WireField(
            adapter = "com.brivitor.framework.protos.im.IMLogOutRes#ADAPTER",
            tag = 3
    )
    public final IMLogOutRes logout;

    @WireField(
            adapter = "com.brivitor.framework.protos.im.IMIgnoremsgRes#ADAPTER",
            tag = 4
    )
    public final IMIgnoremsgRes ignormsgres;

    /**
     * Convenience constructor for values built in code; it carries no unknown fields.
     */
    public IMResponse(IMLoginRes loginres, IMGetmessageRes getmessageres, IMLogOutRes logout, IMIgnoremsgRes ignormsgres) {
        this(loginres, getmessageres, logout, ignormsgres, ByteString.EMPTY);
    }

    /**
     * Main constructor used by build(); unknownFields holds the raw bytes of tags the decoder did
     * not recognise, so they survive a decode then encode round trip.
     */
    public IMResponse(IMLoginRes loginres, IMGetmessageRes getmessageres, IMLogOutRes logout, IMIgnoremsgRes ignormsgres, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.loginres = loginres;
        this.getmessageres = getmessageres;
        this.logout = logout;
        this.ignormsgres = ignormsgres;
    }

    /**
     * Copies the four references and the unknown-field bytes into a fresh Builder; nested messages
     * are shared by reference, not copied.
     */
    public IMResponse.Builder newBuilder() {
        IMResponse.Builder builder = new IMResponse.Builder();
        builder.loginres = this.loginres;
        builder.getmessageres = this.getmessageres;
        builder.logout = this.logout;
        builder.ignormsgres = this.ignormsgres;
        builder.addUnknownFields(this.unknownFields());
        return builder;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof IMResponse)) {
            return false;
        } else {
            IMResponse o = (IMResponse) other;
            // Unknown-field bytes take part in equality, so two values with the same four fields
            // but different unrecognised tags are not equal; Internal.equals treats two nulls as
            // equal.
            return Internal.equals(this.unknownFields(), o.unknownFields()) && Internal.equals(this.loginres, o.loginres) && Internal.equals(this.getmessageres, o.getmessageres) && Internal.equals(this.logout, o.logout) && Internal.equals(this.ignormsgres, o.ignormsgres);
        }
    }

    public int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
        // value whose hash works out to 0 is recomputed on every call.
        int result = this.hashCode;
        if (result == 0) {
            // Starting from 37 times the unknown-field hash u, each field hash (0 when null) is
            // added after multiplying by 37, giving (((37u + h1)*37 + h2)*37 + h3)*37 + h4.
            int i = this.unknownFields().hashCode() * 37;
            IMLoginRes loginres = this.loginres;
            int partial = (loginres != null ? loginres.hashCode() : 0) + i;
            IMGetmessageRes getmessageres = this.getmessageres;
            partial = partial * 37 + (getmessageres != null ? getmessageres.hashCode() : 0);
            IMLogOutRes logout = this.logout;
            partial = partial * 37 + (logout != null ? logout.hashCode() : 0);
            IMIgnoremsgRes ignormsgres = this.ignormsgres;
            this.hashCode = result = partial * 37 + (ignormsgres != null ? ignormsgres.hashCode() : 0);
        }

        return result;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.loginres != null) {
            builder.append(", loginres=").append(this.loginres);
        }

        if (this.getmessageres != null) {
            builder.append(", getmessageres=").append(this.getmessageres);
        }

        if (this.logout != null) {
            builder.append(", logout=").append(this.logout);
        }

        if (this.ignormsgres != null) {
            builder.append(", ignormsgres=").append(this.ignormsgres);
        }

        // Each present field adds a leading ", "; replacing the first two characters swaps that
        // separator for the type name. With only loginres set to X this gives
        // IMResponse{loginres=X}, and with no fields the empty buffer becomes IMResponse{}.
        return builder.replace(0, 2, "IMResponse{").append('}').toString();
    }

    private static final class ProtoAdapter_IMResponse extends ProtoAdapter<IMResponse> {
        ProtoAdapter_IMResponse() {
            // LENGTH_DELIMITED: when nested, this message is written as a length prefix followed
            // by its body.
            super(FieldEncoding.LENGTH_DELIMITED, IMResponse.class);
        }

        /**
         * Must equal the byte count that encode produces, because a parent writes this number as
         * the length prefix; absent fields count 0 and unknown fields add their raw length.
         */
        public int encodedSize(IMResponse value) {
            int loginresSize;
            if (value.loginres != null) {
                loginresSize = IMLoginRes.ADAPTER.encodedSizeWithTag(1, value.loginres);
            } else {
                loginresSize = 0;
            }

            int getmessageresSize;
            if (value.getmessageres != null) {
                getmessageresSize = IMGetmessageRes.ADAPTER.encodedSizeWithTag(2, value.getmessageres);
            } else {
                getmessageresSize = 0;
            }

            return loginresSize + getmessageresSize + (value.logout != null ? IMLogOutRes.ADAPTER.encodedSizeWithTag(3, value.logout) : 0) + (value.ignormsgres != null ? IMIgnoremsgRes.ADAPTER.encodedSizeWithTag(4, value.ignormsgres) : 0) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, IMResponse value) throws IOException {
            if (value.loginres != null) {
                IMLoginRes.ADAPTER.encodeWithTag(writer, 1, value.loginres);
            }

            if (value.getmessageres != null) {
                IMGetmessageRes.ADAPTER.encodeWithTag(writer, 2, value.getmessageres);
            }

            if (value.logout != null) {
                IMLogOutRes.ADAPTER.encodeWithTag(writer, 3, value.logout);
            }
            if (value.ignormsgres != null) {
                IMIgnoremsgRes.ADAPTER.encodeWithTag(writer, 4, value.ignormsgres);
            }
            writer.writeBytes(value.unknownFields());
        }

        public IMResponse decode(ProtoReader reader) throws IOException {
            IMResponse.Builder builder = new IMResponse.Builder();

            // beginMessage limits reading to this message's bytes, nextTag returns -1 at that
            // limit, and endMessage must close the same token.
            long token = reader.beginMessage();

            int tag;
            while ((tag = reader.nextTag()) != -1) {
                switch (tag) {
                    case 1:
                        // A repeated tag replaces the earlier value through the builder setter
                        // rather than merging with it.
                        builder.loginres(IMLoginRes.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.getmessageres(IMGetmessageRes.ADAPTER.decode(reader));
                        break;
                    case 3:
                        builder.logout(IMLogOutRes.ADAPTER.decode(reader));
                        break;
                    case 4:
                        builder.ignormsgres(IMIgnoremsgRes.ADAPTER.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are read raw with the adapter for their wire encoding
                        // and stored rather than dropped.
                        FieldEncoding fieldEncoding = reader.peekFieldEncoding();
                        Object value = fieldEncoding.rawProtoAdapter().decode(reader);
                        builder.addUnknownField(tag, fieldEncoding, value);
                }
            }
            reader.endMessage(token);
            return builder.build();
        }

        /**
         * Returns a copy in which each present nested message is redacted by its own adapter and
         * all unknown fields are dropped; the input value is left unchanged.
         */
        public IMResponse redact(IMResponse value) {
            IMResponse.Builder builder = value.newBuilder();
            if (builder.loginres != null) {
                builder.loginres = IMLoginRes.ADAPTER.redact(builder.loginres);
            }

            if (builder.getmessageres != null) {
                builder.getmessageres = IMGetmessageRes.ADAPTER.redact(builder.getmessageres);
            }

            if (builder.logout != null) {
                builder.logout = IMLogOutRes.ADAPTER.redact(builder.logout);
            }
            if (builder.ignormsgres != null){
                builder.ignormsgres = IMIgnoremsgRes.ADAPTER.redact(builder.ignormsgres);
            }

            builder.clearUnknownFields();
            return builder.build();
        }
    }

    /**
     * Mutable gatherer with public fields and chaining setters; build() performs no checks, so any
     * combination of null fields is allowed.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<IMResponse, IMResponse.Builder> {
        public IMLoginRes loginres;
        public IMGetmessageRes getmessageres;
        public IMLogOutRes logout;

        public IMIgnoremsgRes ignormsgres;

        public Builder() {
        }

        public IMResponse.Builder loginres(IMLoginRes loginres) {
            this.loginres = loginres;
            return this;
        }

        public IMResponse.Builder getmessageres(IMGetmessageRes getmessageres) {
            this.getmessageres = getmessageres;
            return this;
        }

        public IMResponse.Builder logout(IMLogOutRes logout) {
            this.logout = logout;
            return this;
        }

        public IMResponse.Builder ignormsgres(IMIgnoremsgRes ignormsgres) {
            this.ignormsgres = ignormsgres;
            return this;
        }

        public IMResponse build() {
            return new IMResponse(this.loginres, this.getmessageres, this.logout, this.ignormsgres, this.buildUnknownFields());
        }
    }
}
