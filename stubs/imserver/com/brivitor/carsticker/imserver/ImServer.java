/*
 * Stand-in for the IM server that ImWsManager talks to (wss://im.example in the app), which can't
 * be had here (see README). It listens on 127.0.0.1 and speaks the app's IMPacket protocol:
 * logins against the accounts it is given, heartbeats, ignore requests, the message list, and
 * each line typed on its standard input ("TYPE text", TYPE an IMMessageType name) kept and pushed
 * to every logged-in connection as NOTIFYMESSAGE.
 *
 * Usage: ImServer <port> <user:password>...
 */
package com.brivitor.carsticker.imserver;

import com.brivitor.carsticker.client.protos.IMErrorCode;
import com.brivitor.carsticker.client.protos.IMGetmessageReq;
import com.brivitor.carsticker.client.protos.IMGetmessageRes;
import com.brivitor.carsticker.client.protos.IMIgnoremsgRes;
import com.brivitor.carsticker.client.protos.IMLoginReq;
import com.brivitor.carsticker.client.protos.IMLoginRes;
import com.brivitor.carsticker.client.protos.IMMSG;
import com.brivitor.carsticker.client.protos.IMMessage;
import com.brivitor.carsticker.client.protos.IMMessageType;
import com.brivitor.carsticker.client.protos.IMNotification;
import com.brivitor.carsticker.client.protos.IMPacket;
import com.brivitor.carsticker.client.protos.IMResponse;
import com.brivitor.carsticker.client.protos.IMnotifymessage;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;

public class ImServer extends WebSocketServer {

    private final Map<String, String> accounts = new HashMap<>();
    private final Set<WebSocket> loggedIn = ConcurrentHashMap.newKeySet();
    private final List<IMMessage> messages = new ArrayList<>();
    private final List<IMMessageType> messageTypes = new ArrayList<>();
    private final CountDownLatch started = new CountDownLatch(1);
    /** Whether a refused login's connection is closed; a test sets it to false. */
    public volatile boolean closeOnRefusal = true;
    /** Every binary frame received, as sent. */
    public final BlockingQueue<byte[]> received = new LinkedBlockingQueue<>();

    public ImServer(int port, String... userPasswords) {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
        for (String account : userPasswords) {
            int colon = account.indexOf(':');
            accounts.put(account.substring(0, colon), account.substring(colon + 1));
        }
    }

    /** Starts listening and waits until it does. */
    public void startAndWait() throws InterruptedException {
        start();
        started.await();
    }

    @Override
    public void onStart() {
        System.out.println("IM server listening on ws://127.0.0.1:" + getPort());
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        loggedIn.remove(conn);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
    }

    @Override
    public void onMessage(WebSocket conn, ByteBuffer frame) {
        byte[] bytes = new byte[frame.remaining()];
        frame.get(bytes);
        received.add(bytes);
        IMPacket packet;
        try {
            packet = IMPacket.ADAPTER.decode(bytes);
        } catch (IOException | RuntimeException e) {
            System.out.println("ignored a frame that does not decode");
            return;
        }
        System.out.println("received " + packet);
        if (packet.immsgtype == null) {
            return;
        }
        switch (packet.immsgtype) {
            case LOGINLOBBY_REQ:
                login(conn, packet.imrequest == null ? null : packet.imrequest.loginreq);
                break;
            case HEARTBEAT_REQ:
                send(conn, new IMPacket.Builder().immsgtype(IMMSG.HEARTBEAT_RES).build());
                break;
            case IGNOREMSG_REQ:
                send(conn, response(IMMSG.IGNOREMSG_RES,
                        new IMResponse.Builder().ignormsgres(new IMIgnoremsgRes()).build()));
                break;
            case GETMESSAGELIST_REQ:
                IMGetmessageReq req = packet.imrequest == null ? null : packet.imrequest.getmessagereq;
                if (req != null) {
                    send(conn, response(IMMSG.GETMESSAGELIST_RES,
                            new IMResponse.Builder().getmessageres(messageList(req)).build()));
                }
                break;
            default:
                break;
        }
    }

    private void login(WebSocket conn, IMLoginReq req) {
        boolean ok = req != null && req.user != null && req.passwd != null
                && req.passwd.equals(accounts.get(req.user));
        int ret = ok ? IMErrorCode.ERC_SUCCESS.getValue() : IMErrorCode.ERC_NOTFOUND.getValue();
        send(conn, response(IMMSG.LOGINLOBBY_RES,
                new IMResponse.Builder().loginres(new IMLoginRes(ret)).build()));
        if (ok) {
            loggedIn.add(conn);
        } else if (closeOnRefusal) {
            conn.close();
        }
    }

    private synchronized IMGetmessageRes messageList(IMGetmessageReq req) {
        long from = req.starttime == null ? 0 : req.starttime;
        List<IMMessage> list = new ArrayList<>();
        for (int i = 0; i < messages.size(); i++) {
            if (messageTypes.get(i) == req.type && messages.get(i).time >= from) {
                list.add(messages.get(i));
            }
        }
        return new IMGetmessageRes.Builder().ret(0).type(req.type).msgList(list)
                .endTime(System.currentTimeMillis()).build();
    }

    /** Keeps a line "TYPE text" as a message and pushes it to every logged-in connection. */
    public void post(String line) {
        String[] parts = line.trim().split("\\s+", 2);
        IMMessageType type;
        try {
            type = IMMessageType.valueOf(parts[0]);
        } catch (IllegalArgumentException e) {
            System.out.println("unknown message type: " + parts[0]);
            return;
        }
        String text = parts.length > 1 ? parts[1] : "";
        synchronized (this) {
            messages.add(new IMMessage.Builder().imid(String.valueOf(messages.size() + 1))
                    .messagebody(text).time(System.currentTimeMillis()).build());
            messageTypes.add(type);
        }
        IMnotifymessage notify = new IMnotifymessage.Builder().name(type.name()).msg(text).build();
        IMPacket packet = new IMPacket.Builder().immsgtype(IMMSG.NOTIFYMESSAGE)
                .imnotification(new IMNotification(notify)).build();
        for (WebSocket conn : loggedIn) {
            send(conn, packet);
        }
    }

    private static IMPacket response(IMMSG type, IMResponse response) {
        return new IMPacket.Builder().immsgtype(type).imresponse(response).build();
    }

    private static void send(WebSocket conn, IMPacket packet) {
        System.out.println("sent " + packet);
        conn.send(packet.encode());
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
    }

    public static void main(String[] args) throws Exception {
        ImServer server = new ImServer(Integer.parseInt(args[0]),
                java.util.Arrays.copyOfRange(args, 1, args.length));
        server.startAndWait();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.trim().isEmpty()) {
                server.post(line);
            }
        }
        // With no more input it goes on serving until it is stopped.
        Thread.currentThread().join();
    }
}
