/*
 * Keeps one WebSocket connection to an IM server, sends protobuf-built request packets over it,
 * and hands each received binary frame to a caller-supplied Handler when one is set. startConnect
 * stores the credentials and opens the socket asynchronously. The IMWsListener callbacks run on
 * the library's threads: the login request is sent on connect, and dispatchPacket starts a
 * 30-second heartbeat once the login response reports success. Connect errors, drops and refused
 * logins go through reconnect(), which posts a delayed task on mHandler with a growing interval
 * and a retry cap. disconnect() marks the state DISCONNECT first so the resulting close event does
 * not retry; mStatus, ws and reconnectCount are shared across these threads.
 */
package com.brivitor.carsticker.client.im;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.brivitor.carsticker.client.protos.IMErrorCode;
import com.brivitor.carsticker.client.protos.IMGetmessageReq;
import com.brivitor.carsticker.client.protos.IMHeartbeatReq;
import com.brivitor.carsticker.client.protos.IMIgnoremsgReq;
import com.brivitor.carsticker.client.protos.IMLoginReq;
import com.brivitor.carsticker.client.protos.IMMSG;
import com.brivitor.carsticker.client.protos.IMMessageType;
import com.brivitor.carsticker.client.protos.IMPacket;
import com.brivitor.carsticker.client.protos.IMRequest;
import com.brivitor.carsticker.client.util.NetworkUtils;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ImWsManager {

    /**
     * 单例模式
     */
    private static ImWsManager mInstance;
    private final String TAG = getClass().getSimpleName();

    //重连次数
    private int reconnectCount = 0;
    //最大重连次数5次
    private int maxReconnectCount = 5;
    //用户名密码
    private String userName;
    private String pwd;

    private WebSocket ws;

    //登录请求发出的时间
    private long countStartTime = 0;

    /**
     * Read once, when the instance is created: the im.url system property if set, otherwise the
     * built-in default.
     */
    private String wssUrl = System.getProperty("im.url", "wss://im.example");


    /**
     * 接收收到数据的 Handler
     */
    private Handler myHandler;

    /**
     * Passed to setFrameQueueSize, bounding how many outgoing frames the library queues for this
     * socket.
     */
    private static final int FRAME_QUEUE_SIZE = 5;
    /**
     * 连接超时时间
     */
    private static final int CONNECT_TIMEOUT = 15 * 1000;


    /**
     * Handler() binds to the looper of the thread that first calls getInstance, and throws if that
     * thread has none; the reconnect and heartbeat tasks run on that thread.
     */
    private Handler mHandler = new Handler();

    //记录当前的状态
    private IMWsStatus mStatus;
    /**
     * Replaced by a new listener each time a socket is built, so it refers to the listener of the
     * latest socket.
     */
    private IMWsListener mListener;

    //最小重连间隔
    private static final long minInterval = 3000;
    //最大重连间隔
    private static final long maxInterval = 6000 * 10;


    /**
     * Builds a fresh socket with the same settings as initConnect and connects it asynchronously.
     * It leaves mStatus alone, relying on reconnect() having set CONNECTING; the outcome arrives
     * through the new listener's onConnected or onConnectError.
     */
    private Runnable mReconnectTask = new Runnable() {
        @Override
        public void run() {
            try {
                ws = new WebSocketFactory().createSocket(wssUrl, CONNECT_TIMEOUT)
                        .setFrameQueueSize(FRAME_QUEUE_SIZE).setMissingCloseFrameAllowed(false)
                        .addListener(mListener = new IMWsListener()).connectAsynchronously();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 发送心跳包时间间隔
     */
    private static final long HEARTBEAT_INTERVAL = 30 * 1000;


    /**
     * Sends a heartbeat and reposts itself every 30 s until cancelled. While the socket is closed,
     * sendHeartReq sends nothing but the chain keeps rescheduling.
     */
    private Runnable heartbeatTask = new Runnable() {
        @Override
        public void run() {
            sendHeartReq();
            mHandler.postDelayed(this, HEARTBEAT_INTERVAL);
        }
    };


    public enum IMWsStatus {
        CONNECT_SUCCESS, CONNECT_FAIL, CONNECTING, DISCONNECT
    }

    private ImWsManager() {


    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static ImWsManager getInstance() {
        if (mInstance == null) {
            synchronized (ImWsManager.class) {
                if (mInstance == null) {
                    mInstance = new ImWsManager();
                }
            }
        }
        return mInstance;
    }


    private boolean initUserInfo() {
        return !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(pwd);
    }


    /**
     * Returns without connecting if either credential is null or empty. Resetting reconnectCount
     * gives this session the full set of retries.
     */
    public void startConnect(String userName, String pwd, Handler mainHandler) {
        this.userName = userName;
        this.pwd = pwd;
        this.myHandler = mainHandler;

        Log.e(TAG, "userName:" + this.userName);
        if (!initUserInfo()) {
            return;
        }
        reconnectCount = 0;

        initConnect();
    }


    /**
     * 断开当前连接并停止心跳
     */
    private void verifyToken() {

        // Without network, only a queued reconnect task is dropped and the socket is left as it
        // is. Otherwise the socket is closed and released and the heartbeat stopped; nothing here
        // schedules a reconnect.
        if (!NetworkUtils.networkOk) {
            cancelReconnect();
            return;
        }
        if (ws != null) {

            ws.disconnect();
            ws = null;
        }
        cancelHeartbeat();
        if (reconnectCount > maxReconnectCount) {
            Log.e(TAG, "最大重连次数");
            return;
        }
    }


    /**
     * Used for the first connection of a session; later attempts are built by mReconnectTask
     * instead.
     */
    private void initConnect() {
        try {
            ws = new WebSocketFactory().createSocket(wssUrl, CONNECT_TIMEOUT)
                    .setFrameQueueSize(FRAME_QUEUE_SIZE).setMissingCloseFrameAllowed(false)
                    .addListener(mListener = new IMWsListener());
            // ws and the status are set before connecting, so a connect that fails at once on the
            // socket's thread finds both and reconnect() acts. An IOException from createSocket
            // skips these lines, so the status and ws stay as they were and no reconnect is
            // scheduled.
            setStatus(IMWsStatus.CONNECTING);
            ws.connectAsynchronously();
            Log.e(TAG, "第一次连接");
        } catch (IOException e) {
            e.printStackTrace();
        }


    }


    public void setStatus(IMWsStatus status) {
        this.mStatus = status;
    }

    public IMWsStatus getStatus() {
        return mStatus;
    }


    /**
     * DISCONNECT is set before closing, so the onDisconnected callback this close triggers returns
     * without retrying. removeCallbacksAndMessages(null) drops any queued reconnect and heartbeat
     * runs, and with ws null, reconnect() does nothing.
     */
    public void disconnect() {
        setStatus(IMWsStatus.DISCONNECT);
        cancelHeartbeat();
        mHandler.removeCallbacksAndMessages(null);
        if (ws != null) {

            ws.disconnect();
            ws = null;
        }

    }


    /**
     * 开始重连
     */
    public void reconnect() {
        // The cap check happens before the increment, so counts 1 through 6 are scheduled and the
        // call at count 6 stops. A successful login resets the count.
        if (reconnectCount > maxReconnectCount) {
            Log.e(TAG, "最大重连次数");
            return;
        }
        if (!NetworkUtils.networkOk) {
            Log.e(TAG, "重连失败网络不可用");
            return;
        }
        if (!initUserInfo()) {
            return;
        }

        if (ws != null) {
            // Skipping while CONNECTING keeps a second error or close event from posting another
            // task while one is queued or in flight. onConnectError and onDisconnected move the
            // status off CONNECTING before calling here.
            if (!ws.isOpen() && (getStatus() != IMWsStatus.CONNECTING)) {
                reconnectCount++;
                setStatus(IMWsStatus.CONNECTING);
                long reconnectTime = minInterval;
                // Counts 1 to 3 wait 3000 ms; count 4 waits 3000 * 2 = 6000, count 5 waits 9000
                // and count 6 waits 12000. Under the cap of five, the 60000 ms ceiling is never
                // reached.
                if (reconnectCount > 3) {
                    long temp = minInterval * (reconnectCount - 2);
                    reconnectTime = temp <= maxInterval ? temp : maxInterval;
                }

                Log.e(TAG, String.format(Locale.CHINA, "准备开始第%d次重连,重连间隔%d -- url:%s", reconnectCount, reconnectTime, wssUrl));
                mHandler.postDelayed(mReconnectTask, reconnectTime);
            }
        }
    }


    private void cancelReconnect() {
        mHandler.removeCallbacks(mReconnectTask);
    }


    class IMWsListener extends WebSocketAdapter {
        /**
         * Text frames are only logged; nothing else reads them.
         */
        @Override
        public void onTextMessage(WebSocket websocket, String text) throws Exception {
            super.onTextMessage(websocket, text);
            Log.e(TAG, "onTextMessage" + text);
            Log.e(TAG, text);
        }

        /**
         * Each binary frame's payload goes to parsePacket, which both decodes it and forwards it
         * to myHandler.
         */
        @Override
        public void onBinaryFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
            super.onBinaryFrame(websocket, frame);
            Log.e(TAG, "onBinaryFrame" + Arrays.toString(frame.getPayload()));
            parsePacket(frame.getPayload());
        }

        @Override
        public void onSendingFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
            // Only the length is logged: a login frame carries the password.
            Log.e(TAG, "onSendingFrame" + frame.getPayloadLength());
            super.onSendingFrame(websocket, frame);
        }

        @Override
        public void onFrameSent(WebSocket websocket, WebSocketFrame frame) throws Exception {
            Log.e(TAG, "onFrameSent" + frame.getPayloadLength());
            super.onFrameSent(websocket, frame);
        }


        @Override
        public void onFrameUnsent(WebSocket websocket, WebSocketFrame frame) throws Exception {
            Log.e(TAG, "onFrameUnsent");
            super.onFrameUnsent(websocket, frame);
        }

        /**
         * Cancelling drops any reconnect still queued. The heartbeat does not start here but only
         * after a successful LOGINLOBBY_RES in dispatchPacket.
         */
        @Override
        public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
            super.onConnected(websocket, headers);
            Log.e(TAG, "连接成功");
            setStatus(IMWsStatus.CONNECT_SUCCESS);
            cancelReconnect();
            sendLoginLobbyReq();
        }

        /**
         * CONNECT_FAIL replaces CONNECTING so the check in reconnect() passes. The failed socket
         * is not open, so a new attempt is posted.
         */
        @Override
        public void onConnectError(WebSocket websocket, WebSocketException exception) throws Exception {
            super.onConnectError(websocket, exception);
            Log.e(TAG, exception != null ? "连接错误" + exception.getMessage() : "连接错误");
            setStatus(IMWsStatus.CONNECT_FAIL);
            reconnect();


        }


        @Override
        public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame,
                                   WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
            super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
            Log.e(TAG, "断开连接");
            // DISCONNECT here means disconnect() closed the socket on purpose, or this drop was
            // already handled, so no retry follows. Any other status is treated as an unexpected
            // drop.
            if (mStatus == IMWsStatus.DISCONNECT) {
                return;
            }
            setStatus(IMWsStatus.DISCONNECT);
            reconnect();
        }
    }


    /**
     * 发送登陆后台的请求
     */
    public void sendLoginLobbyReq() {
        // Called from onConnected; the server's answer comes back as LOGINLOBBY_RES in
        // dispatchPacket. countStartTime records when the request went out.
        if (ws == null || (ws != null && !ws.isOpen())) {
            return;
        }
        countStartTime = System.currentTimeMillis();


        IMLoginReq req = new IMLoginReq.Builder().passwd(pwd).user(userName).build();
        IMRequest req2 = new IMRequest.Builder().loginreq(req).build();
        sendRequestPacket(IMMSG.LOGINLOBBY_REQ, req2);
    }


    /**
     * 忽略服务器返回的与IM无关的消息
     */
    public void sendIgnoreMsgReq() {
        // Sends an empty IMIgnoremsgReq wrapped by sendRequestPacket, and returns silently when
        // the socket is not open.
        if (ws == null || (ws != null && !ws.isOpen())) {
            return;
        }
        IMIgnoremsgReq req = new IMIgnoremsgReq.Builder().build();
        IMRequest req2 = new IMRequest.Builder().ignoremsgreq(req).build();
        sendRequestPacket(IMMSG.IGNOREMSG_REQ, req2);
    }


    public void sendIMMessage(String byteStr) {
        if (ws == null || (ws != null && !ws.isOpen())) {
            return;
        }
        if (TextUtils.isEmpty(byteStr)) {
            return;
        }
        String[] byteStrArray = byteStr.split(",");
        int arrayLength = byteStrArray.length;
        byte[] byteA =new byte[arrayLength];
        for (int i=0;i<arrayLength;i++){
            Log.e("sendIMMessage","loop__"+i+"___"+byteStrArray[i]);
            // Integer.valueOf parses each decimal piece and byteValue keeps the low 8 bits, so
            // "1,200,-1" becomes [1, -56, -1]. A piece with spaces or non-digits throws
            // NumberFormatException. The bytes go out as they are, without an IMPacket wrapper.
            byteA[i] = Integer.valueOf(byteStrArray[i]).byteValue();
        }
        Log.e("sendIMMessage",""+Arrays.toString(byteA));

        ws.sendBinary(byteA);

    }

    public void sendIMMessage(byte[] byteArray) {
        if (ws == null || (ws != null && !ws.isOpen())) {
            return;
        }
        if (byteArray==null){
            return;
        }

        // Sends the bytes unchanged, with no IMPacket wrapping and outside the lock that
        // sendRequestPacket takes.
        ws.sendBinary(byteArray);
    }

    public void sendIMMessage(IMMessageType messageType) {
        if (ws == null || (ws != null && !ws.isOpen())) {
            return;
        }
        if (messageType == null) {
            return;
        }
        // Asks for the message list of the given type as a GETMESSAGELIST_REQ packet.
        IMGetmessageReq req = new IMGetmessageReq.Builder().type(messageType).build();
        IMRequest req2 = new IMRequest.Builder().getmessagereq(req).build();
        sendRequestPacket(IMMSG.GETMESSAGELIST_REQ, req2);
    }


    /**
     * 发送心跳包
     */
    public void sendHeartReq() {
        // Returns silently when the socket is not open, which is what lets heartbeatTask keep
        // running across drops.
        if (ws == null || (ws != null && !ws.isOpen())) {
            return;
        }

        IMHeartbeatReq hReq = new IMHeartbeatReq.Builder().build();
        IMRequest req2 = new IMRequest.Builder().heartbeat(hReq).build();
        sendRequestPacket(IMMSG.HEARTBEAT_REQ, req2);
    }


    private ByteBuffer packagingRequest(IMMSG type, IMRequest request) {
        // Wraps the request with its message type in one IMPacket and encodes it; each
        // request-based send goes through here.
        IMPacket packet = new IMPacket.Builder().immsgtype(type).imrequest(request).build();

        Log.e(TAG, "packagingRequest:" + packet.toString());

        byte[] packetArray = packet.encode();

        //Bytebuffer 用来序列化的
        ByteBuffer buff = ByteBuffer.wrap(new byte[packetArray.length]);
        // Byte order affects only multi-byte puts, so put(byte[]) copies the encoded bytes
        // unchanged and array() returns exactly the encoded packet.
        buff.order(ByteOrder.LITTLE_ENDIAN);//使用小端模式
        buff.put(packetArray);
        Log.e(TAG, "packagingRequest:" + buff.array().length);

        return buff;
    }


    /**
     * Synchronized on the instance, so packets from the heartbeat thread and the listener threads
     * are built and handed to sendBinary one at a time.
     */
    private synchronized void sendRequestPacket(IMMSG type, IMRequest request) {
        if (ws != null && ws.isOpen()) {
            byte[] bytes = packagingRequest(type, request).array();
            ws.sendBinary(bytes);
        }
    }


    /**
     * Cancelling first keeps a single heartbeat chain even if login succeeds more than once. The
     * first beat goes out 30 s after login, not at once.
     */
    private void startHeartbeat() {
        cancelHeartbeat();
        mHandler.postDelayed(heartbeatTask, HEARTBEAT_INTERVAL);
    }

    private void cancelHeartbeat() {
        mHandler.removeCallbacks(heartbeatTask);
    }


    /**
     * 解析收到的包并转发给 myHandler
     *
     * @param srcBuff 收到的字节数组
     */
    private void parsePacket(byte[] srcBuff) {
        // A decode failure is caught and only skips dispatch. The raw bytes are still forwarded as
        // a string such as "[8, 1]" in a message with what 1237, which runs on myHandler's own
        // looper.
        if (srcBuff == null) {
            return;
        }

        IMPacket packet = null;
        try {
            packet = IMPacket.ADAPTER.decode(srcBuff);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (packet != null) {
            dispatchPacket(packet);
        }

        if (myHandler != null) {
            Log.e("parsePacket", Arrays.toString(srcBuff));
            Message msg = myHandler.obtainMessage(1237);
            msg.obj = Arrays.toString(srcBuff);
            myHandler.sendMessage(msg);
        }
    }


    /**
     * 用于分发收到的消息
     *
     * @param packet
     */
    private void dispatchPacket(IMPacket packet) {
        // Only LOGINLOBBY_RES is acted on; every other type is logged and dropped.
        if (packet == null || packet.immsgtype == null) {
            return;
        }

        Log.e(TAG, packet.toString());

        switch (packet.immsgtype) {

            case LOGINLOBBY_RES:
                // Any nonzero ret counts as a refused login. A missing loginres or ret, or ret 0,
                // takes the success branch. A refusal leaves reconnectCount as it is, so repeated
                // refusals count toward the retry cap.
                if (packet.imresponse.loginres != null && packet.imresponse.loginres.ret != null
                        && packet.imresponse.loginres.ret != 0) {
                    int loginLobbyError = packet.imresponse.loginres.ret;
                    // ERC_DBS_NODATA takes the same path as every other nonzero code.
                    if (loginLobbyError == IMErrorCode.ERC_DBS_NODATA.getValue()) {
                        //无数据时同样继续重连
                    }
                    reconnect();
                    // reconnect() acts only on a closed socket, and the server may leave this one
                    // open after refusing the login. Closing it lets onDisconnected retry.
                    ws.disconnect();
                } else {
                    //登录成功
                    reconnectCount = 0;
                    startHeartbeat();
                }
                break;


            default:
                break;

        }
    }


}
