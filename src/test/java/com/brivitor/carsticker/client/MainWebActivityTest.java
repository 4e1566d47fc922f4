/*
 * Drives MainWebActivity under Robolectric against the shared IM test server. Each test builds and
 * resumes the activity, finds its WebView shadow, and plays the page and the system, calling the
 * im bridge by reflection and faking connectivity broadcasts. tearDown destroys the activity and
 * waits until the server holds no connections, so no socket carries over into the next test.
 */
package com.brivitor.carsticker.client;

import static com.brivitor.carsticker.client.im.ImTestServer.runFor;
import static com.brivitor.carsticker.client.im.ImTestServer.runUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.brivitor.carsticker.client.activity.MainWebActivity;
import com.brivitor.carsticker.client.im.ImTestServer;
import com.brivitor.carsticker.client.push.CustomMessageHandler;
import com.brivitor.carsticker.client.push.CustomNotificationHandler;
import com.brivitor.carsticker.client.util.NetworkUtils;
import com.brivitor.carsticker.imserver.ImServer;
import com.umeng.message.PushAgent;

import org.java_websocket.WebSocket;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class MainWebActivityTest {

    private ImServer server;
    private ActivityController<MainWebActivity> controller;
    private MainWebActivity activity;
    private ShadowWebView webView;

    @Before
    public void setUp() throws Exception {
        server = ImTestServer.get();
        // setup takes the activity through create, start and resume, so onCreate has already
        // loaded the page and registered the network listener.
        controller = Robolectric.buildActivity(MainWebActivity.class).setup();
        activity = controller.get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The WebView is the content view's only child because onCreate hands it to
        // setContentView.
        webView = shadowOf((WebView) content.getChildAt(0));
    }

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        // Step 0 runs only messages already due, without moving the looper clock on, until the
        // server sees every connection closed.
        runUntil(() -> server.getConnections().isEmpty(), 0);
        Thread.sleep(100);
    }

    private void setNetwork(boolean connected) {
        NetworkInfo.State state = connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        NetworkInfo.DetailedState detail = connected
                ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        // Wi-Fi and mobile get the same state, so whichever type NetworkUtils reads shows the
        // intended one; idling the main looper afterwards delivers the broadcast.
        for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(detail, type, 0, true, state));
        }
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(activity.getMainLooper()).idle();
    }

    private void pageStartsConnect(String user, String pwd) throws Exception {
        Object im = webView.getJavascriptInterface("im");
        // ImBridge is a package-private inner class in another package, so its method is looked up
        // by reflection and made accessible before the call, just as the WebView would call it.
        Method startConnect = im.getClass().getMethod("startConnect", String.class, String.class);
        startConnect.setAccessible(true);
        startConnect.invoke(im, user, pwd);
    }

    @Test
    public void launchCreatesTheAppAndInstallsThePushHandlers() {
        assertSame(CarStickerApp.getInstance(), activity.getApplication());
        PushAgent agent = PushAgent.getInstance(activity);
        assertTrue(agent.getMessageHandler() instanceof CustomMessageHandler);
        assertTrue(agent.getNotificationClickHandler() instanceof CustomNotificationHandler);
        assertEquals(activity.getString(R.string.main_url), webView.getLastLoadedUrl());
    }

    @Test
    public void pageLogsInAndGetsTheResponse() throws Exception {
        setNetwork(true);
        pageStartsConnect("alice", "secret");
        // Waits for the first evaluateJavascript, which comes from the login response that
        // ImWsManager posts back to the activity's handler.
        runUntil(() -> webView.getLastEvaluatedJavascript() != null, 0);
        // LOGINLOBBY_RES with ret 0
        assertEquals("onIMMessage([8, -126, -128, 4, 26, 4, 10, 2, 8, 0])", webView.getLastEvaluatedJavascript());
    }

    @Test
    public void networkBroadcastsReachTheActivityAndBringTheConnectionBack() throws Exception {
        setNetwork(true);
        assertTrue(NetworkUtils.networkOk);
        pageStartsConnect("alice", "secret");
        runUntil(() -> server.getConnections().size() == 1, 0);

        setNetwork(false);
        assertFalse(NetworkUtils.networkOk);
        for (WebSocket conn : server.getConnections()) conn.close();
        // runFor moves the looper clock 20 s in 100 ms steps, 200 rounds of about 10 ms real time
        // each, long enough for any delayed reconnect to fire if networkOk allowed it.
        runFor(20000);
        assertTrue(server.getConnections().isEmpty());

        // what 1 from NetworkUtils makes the activity's handler reconnect
        setNetwork(true);
        assertTrue(NetworkUtils.networkOk);
        // A 500 ms step per round lets any delay before the reconnect run out.
        runUntil(() -> server.getConnections().size() == 1, 500);
    }
}
