/*
 * Exercises the ImWsManager singleton directly against the shared test server: a main-looper
 * handler decodes each packet the manager hands on, and the server's received queue shows what the
 * client sent. The manager, the server and NetworkUtils.networkOk are static and shared across
 * tests, so setUp resets them and tearDown disconnects and waits for the server to drop every
 * connection. The looper clock only moves when a test steps it, so heartbeat and retry timers fire
 * just then.
 */
package com.brivitor.carsticker.client.im;

import static com.brivitor.carsticker.client.im.ImTestServer.decode;
import static com.brivitor.carsticker.client.im.ImTestServer.receivedPackets;
import static com.brivitor.carsticker.client.im.ImTestServer.runFor;
import static com.brivitor.carsticker.client.im.ImTestServer.runUntil;
import static org.junit.Assert.*;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.brivitor.carsticker.client.protos.IMMSG;
import com.brivitor.carsticker.client.protos.IMMessageType;
import com.brivitor.carsticker.client.protos.IMPacket;
import com.brivitor.carsticker.client.util.NetworkUtils;
import com.brivitor.carsticker.imserver.ImServer;

import org.java_websocket.WebSocket;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ImWsManagerTest {

    private ImServer server;
    private ImWsManager manager;
    private final List<IMPacket> handed = new CopyOnWriteArrayList<>();
    /**
     * receivedPackets drains the server queue, so packet types are collected here and count gives
     * totals since the test began.
     */
    private final List<IMMSG> atServer = new ArrayList<>();

    /**
     * Any message other than what 1237 fails the test, and so does text that won't decode, raised
     * as an AssertionError while the looper runs.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            assertEquals(1237, msg.what);
            try {
                handed.add(decode((String) msg.obj));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
    };

    @Before
    public void setUp() throws Exception {
        server = ImTestServer.get();
        server.received.clear();
        // Set before each test because one test turns it off on the shared server.
        server.closeOnRefusal = true;
        // Reset because a test sets this static flag to false.
        NetworkUtils.networkOk = true;
        manager = ImWsManager.getInstance();
    }

    @After
    public void tearDown() throws Exception {
        manager.disconnect();
        runUntil(() -> server.getConnections().isEmpty(), 0);
        Thread.sleep(100);
    }

    /**
     * For example, two LOGINLOBBY_REQ drained by an earlier call plus one drained now gives 3.
     */
    private int count(IMMSG type) {
        for (IMPacket packet : receivedPackets()) {
            atServer.add(packet.immsgtype);
        }
        int n = 0;
        for (IMMSG t : atServer) {
            if (t == type) n++;
        }
        return n;
    }

    private boolean handedOn(IMMSG type) {
        for (IMPacket packet : handed) {
            if (packet.immsgtype == type) return true;
        }
        return false;
    }

    private void logIn() throws Exception {
        manager.startConnect("alice", "secret", handler);
        // Step 0 runs the login round trip without moving the clock, so no timer has fired by the
        // time logIn returns.
        runUntil(() -> handedOn(IMMSG.LOGINLOBBY_RES), 0);
    }

    @Test
    public void goodLoginStartsTheHeartbeat() throws Exception {
        logIn();
        IMPacket res = handed.get(0);
        assertEquals(Integer.valueOf(0), res.imresponse.loginres.ret);
        assertEquals(1, count(IMMSG.LOGINLOBBY_REQ));
        // The clock has not moved yet, so no heartbeat has gone out; stepping 1000 ms per round
        // below brings the first.
        assertEquals(0, count(IMMSG.HEARTBEAT_REQ));

        runUntil(() -> handedOn(IMMSG.HEARTBEAT_RES), 1000);
        assertEquals(1, count(IMMSG.HEARTBEAT_REQ));
        assertEquals(ImWsManager.IMWsStatus.CONNECT_SUCCESS, manager.getStatus());
        // The password is in the log neither as text nor as the bytes that Arrays.toString prints.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains("secret") || item.msg.contains("115, 101, 99, 114, 101, 116"));
        }
    }

    @Test
    public void refusedLoginRetriesSixTimesThenStops() throws Exception {
        manager.startConnect("alice", "wrong", handler);
        // Seven requests are the first attempt plus six retries; a further 90 s of looper time
        // must bring no eighth.
        runUntil(() -> count(IMMSG.LOGINLOBBY_REQ) == 7, 500);
        runFor(90000);
        assertEquals(7, count(IMMSG.LOGINLOBBY_REQ));
        assertFalse(handedOn(IMMSG.HEARTBEAT_RES));
    }

    @Test
    public void refusedLoginOnASocketLeftOpenIsRetriedToo() throws Exception {
        // The server refuses but keeps the socket open, so the retries have to follow from the
        // refusal itself rather than from a close.
        server.closeOnRefusal = false;
        manager.startConnect("alice", "wrong", handler);
        runUntil(() -> count(IMMSG.LOGINLOBBY_REQ) == 7, 500);
        runFor(20000);
        assertEquals(7, count(IMMSG.LOGINLOBBY_REQ));
    }

    @Test
    public void droppedConnectionReconnectsOnlyWhileTheNetworkIsOk() throws Exception {
        logIn();
        for (WebSocket conn : server.getConnections()) conn.close();
        // Two requests: the first login and the single reconnect after the server closed the
        // socket.
        runUntil(() -> count(IMMSG.LOGINLOBBY_REQ) == 2, 500);

        runUntil(() -> server.getConnections().size() == 1, 0);
        NetworkUtils.networkOk = false;
        for (WebSocket conn : server.getConnections()) conn.close();
        // With networkOk false, 20 s of looper time must bring no new login and leave no
        // connection.
        runFor(20000);
        assertEquals(2, count(IMMSG.LOGINLOBBY_REQ));
        assertTrue(server.getConnections().isEmpty());
    }

    @Test
    public void disconnectBringsNoReconnect() throws Exception {
        logIn();
        // After an explicit disconnect the status stays DISCONNECT and no new connection is made.
        manager.disconnect();
        runFor(20000);
        assertEquals(1, count(IMMSG.LOGINLOBBY_REQ));
        assertTrue(server.getConnections().isEmpty());
        assertEquals(ImWsManager.IMWsStatus.DISCONNECT, manager.getStatus());
    }

    @Test
    public void emptyUserStartsNothing() throws Exception {
        manager.startConnect("", "secret", handler);
        // Both real and looper time pass before the check that an empty user opened no connection
        // and sent no login.
        Thread.sleep(300);
        runFor(10000);
        assertTrue(server.getConnections().isEmpty());
        assertEquals(0, count(IMMSG.LOGINLOBBY_REQ));
    }

    @Test
    public void sendsArriveAsSent() throws Exception {
        logIn();
        receivedPackets();

        // Comma text becomes raw bytes: 200 does not fit a signed byte and wraps to 200 - 256 =
        // -56, so the server gets 1, 2, -56.
        manager.sendIMMessage("1,2,200");
        assertArrayEquals(new byte[] {1, 2, -56}, server.received.poll(5, TimeUnit.SECONDS));
        byte[] raw = new IMPacket.Builder().immsgtype(IMMSG.LOGOUT_REQ).build().encode();
        // The byte array overload sends the encoded packet exactly as given.
        manager.sendIMMessage(raw);
        assertArrayEquals(raw, server.received.poll(5, TimeUnit.SECONDS));

        // Expected to arrive as an IGNOREMSG_REQ packet whose request holds an ignore message.
        manager.sendIgnoreMsgReq();
        IMPacket ignore = IMPacket.ADAPTER.decode(server.received.poll(5, TimeUnit.SECONDS));
        assertEquals(IMMSG.IGNOREMSG_REQ, ignore.immsgtype);
        assertNotNull(ignore.imrequest.ignoremsgreq);

        // Given a message type, the manager sends GETMESSAGELIST_REQ carrying that type, and the
        // server's list reply is then handed to the handler.
        manager.sendIMMessage(IMMessageType.COMMENT);
        IMPacket get = IMPacket.ADAPTER.decode(server.received.poll(5, TimeUnit.SECONDS));
        assertEquals(IMMSG.GETMESSAGELIST_REQ, get.immsgtype);
        assertEquals(IMMessageType.COMMENT, get.imrequest.getmessagereq.type);
        runUntil(() -> handedOn(IMMSG.GETMESSAGELIST_RES), 0);
    }

    @Test
    public void messageTypedOnTheServerReachesTheHandler() throws Exception {
        logIn();
        // The text typed on the server is expected as a notification named SYSTEM with message
        // hello there.
        server.post("SYSTEM hello there");
        runUntil(() -> handedOn(IMMSG.NOTIFYMESSAGE), 0);
        for (IMPacket packet : handed) {
            if (packet.immsgtype == IMMSG.NOTIFYMESSAGE) {
                assertEquals("hello there", packet.imnotification.notify.msg);
                assertEquals("SYSTEM", packet.imnotification.notify.name);
            }
        }
    }
}
