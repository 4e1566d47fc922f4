/*
 * Round-trips IMPacket and its nested request and response messages through the generated protobuf
 * adapters. It checks what comes back: field values, unknown enum numbers and unknown tags kept as
 * unknown fields, the masked password in toString and redact, and fromValue giving null for
 * numbers an enum doesn't list.
 */
package com.brivitor.carsticker.client.protos;

import static org.junit.Assert.*;

import org.junit.Test;

import okio.Buffer;
import okio.ByteString;

public class IMPacketTest {

    @Test
    public void loginPacketRoundTrips() throws Exception {
        IMLoginReq req = new IMLoginReq.Builder().passwd("secret").user("alice").build();
        IMPacket packet = new IMPacket.Builder().immsgtype(IMMSG.LOGINLOBBY_REQ)
                .imrequest(new IMRequest.Builder().loginreq(req).build()).build();

        // Decoding the encoded bytes must give an equal packet, and equality here covers the
        // nested messages too.
        IMPacket decoded = IMPacket.ADAPTER.decode(packet.encode());
        assertEquals(packet, decoded);
        assertEquals("alice", decoded.imrequest.loginreq.user);
        assertEquals("secret", decoded.imrequest.loginreq.passwd);
        // The password prints masked while the user name prints as is, so only passwd is marked
        // redacted.
        assertEquals("IMPacket{immsgtype=LOGINLOBBY_REQ, imrequest=IMRequest{loginreq="
                + "IMLoginReq{user=alice, passwd=██}}}", decoded.toString());
    }

    @Test
    public void unknownEnumNumbersSurviveAsUnknownFields() throws Exception {
        // IMPacket.immsgtype = 65546, a gap in IMMSG
        byte[] packet = new Buffer().writeByte(0x08).write(ByteString.decodeHex("8a8004")).readByteArray();
        IMPacket decoded = IMPacket.ADAPTER.decode(packet);
        // A number IMMSG doesn't list leaves the field null, yet encoding writes the original
        // bytes back from the unknown fields.
        assertNull(decoded.immsgtype);
        assertArrayEquals(packet, decoded.encode());

        // IMGetmessageReq.type = 3, not an IMMessageType
        IMGetmessageReq req = IMGetmessageReq.ADAPTER.decode(new byte[] {0x10, 3, 0x18, 5});
        assertNull(req.type);
        assertEquals(Long.valueOf(5), req.starttime);
        // Only the unrecognized type pair is kept as unknown bytes, while starttime decodes
        // normally.
        assertEquals(ByteString.of((byte) 0x10, (byte) 3), req.unknownFields());
        assertEquals(IMGetmessageReq.ADAPTER.decode(req.encode()), req);
    }

    @Test
    public void unknownTagsSurviveInEveryAddedMessage() throws Exception {
        // 0x48 is field 9 as a varint with value 7, a tag none of these messages define.
        byte[] tag9 = {0x48, 7};
        assertArrayEquals(tag9, IMLogOutReq.ADAPTER.decode(tag9).encode());
        assertArrayEquals(tag9, IMLogOutRes.ADAPTER.decode(tag9).encode());
        assertArrayEquals(tag9, IMIgnoremsgReq.ADAPTER.decode(tag9).encode());
        assertArrayEquals(tag9, IMIgnoremsgRes.ADAPTER.decode(tag9).encode());
        IMLoginReq login = IMLoginReq.ADAPTER.decode(new byte[] {0x0a, 1, 'a', 0x48, 7, 0x12, 1, 'b'});
        assertEquals("a", login.user);
        assertEquals("b", login.passwd);
        // Re-encoding writes the known fields in field order and then the unknown bytes, so the
        // tag 9 pair moves to the end.
        assertArrayEquals(new byte[] {0x0a, 1, 'a', 0x12, 1, 'b', 0x48, 7}, login.encode());
        // Unknown fields take part in equality, so a message built from the same two values is not
        // equal.
        assertNotEquals(new IMLoginReq("a", "b"), login);
        // redact clears the redacted password and drops the unknown fields.
        assertEquals(new IMLoginReq("a", null), IMLoginReq.ADAPTER.redact(login));

        // Field 3 holds an empty message and field 4 a two-byte message carrying the tag 9 pair;
        // the empty one still decodes to a non-null logout.
        IMResponse res = IMResponse.ADAPTER.decode(new byte[] {0x1a, 0, 0x22, 2, 0x48, 7});
        assertNotNull(res.logout);
        assertArrayEquals(tag9, res.ignormsgres.unknownFields().toByteArray());
    }

    @Test
    public void fromValueIsNullForANumberNotListed() {
        assertNull(IMMSG.fromValue(65546));
        assertEquals(IMMSG.IGNOREMSG_RES, IMMSG.fromValue(65557));
        assertNull(IMMessageType.fromValue(3));
        assertEquals(IMMessageType.INTERACT, IMMessageType.fromValue(14));
        assertNull(IMErrorCode.fromValue(1));
        assertEquals(IMErrorCode.ERC_NOTFOUND, IMErrorCode.fromValue(0x0001000d));
        assertNull(IMLogoutReason.fromValue(19));
        assertEquals(IMLogoutReason.LOGOUTREASON_MUTALIWINDOW, IMLogoutReason.fromValue(18));
    }
}
