/*
 * Feeds connectivity states to NetworkUtils through Robolectric's ConnectivityManager shadow. A
 * registered receiver updates the static networkOk flag and sends the handler one message per
 * broadcast. getNetType ranks no network, mobile and Wi-Fi.
 */
package com.brivitor.carsticker.client.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the what codes the handler receives, in arrival order.
     */
    private final List<Integer> sent = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            sent.add(msg.what);
        }
    };

    /**
     * Replaces the shadow's NetworkInfo for one network type with a connected or disconnected one.
     */
    private void set(int type, boolean connected) {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    private void broadcast() {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The receiver and the messages it sends run on the main looper, so idling it makes their
        // effects visible before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void receiverSetsNetworkOkAndTellsTheHandler() {
        NetworkUtils utils = new NetworkUtils(app, handler);
        utils.registerListener();
        set(ConnectivityManager.TYPE_WIFI, false);
        set(ConnectivityManager.TYPE_MOBILE, false);
        broadcast();
        // With every type down, networkOk is false and the message sent has what 2. Once mobile is
        // up, networkOk is true with what 1, giving the list 2, 1.
        assertFalse(NetworkUtils.networkOk);
        set(ConnectivityManager.TYPE_MOBILE, true);
        broadcast();
        assertTrue(NetworkUtils.networkOk);
        assertEquals(List.of(2, 1), sent);

        // After cancelListener, broadcasts no longer reach the receiver: no message is added, and
        // the static networkOk keeps its last value, true.
        utils.cancelListener();
        set(ConnectivityManager.TYPE_MOBILE, false);
        broadcast();
        assertEquals(2, sent.size());
        assertTrue(NetworkUtils.networkOk);
    }

    @Test
    public void netTypePrefersWifi() {
        set(ConnectivityManager.TYPE_WIFI, false);
        set(ConnectivityManager.TYPE_MOBILE, false);
        // 0 means no connection, 1 mobile and 2 Wi-Fi, and with both up Wi-Fi wins.
        assertEquals(0, NetworkUtils.getNetType(app));
        assertFalse(NetworkUtils.isNetConnecting(app));
        set(ConnectivityManager.TYPE_MOBILE, true);
        assertEquals(1, NetworkUtils.getNetType(app));
        set(ConnectivityManager.TYPE_WIFI, true);
        assertEquals(2, NetworkUtils.getNetType(app));
        assertTrue(NetworkUtils.isNetConnecting(app));
        // A null context gives false.
        assertFalse(NetworkUtils.isNetConnecting(null));
    }
}
