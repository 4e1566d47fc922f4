package com.brivitor.carsticker.client;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.brivitor.carsticker.client.activity.MainWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.time.Duration;

/**
 * Starts the app on Robolectric, its host here, and plays the host's and the page's parts: it
 * launches MainWebActivity as Android would, reports the network as connected, calls the page's
 * im.startConnect(-Dim.user, -Dim.pwd), then keeps the main looper running for -Dim.seconds,
 * printing each piece of JavaScript the WebView is given. Not run by the plain test command;
 * the README gives its command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void run() throws Exception {
        ActivityController<MainWebActivity> controller =
                Robolectric.buildActivity(MainWebActivity.class).setup();
        MainWebActivity activity = controller.get();
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idle();

        ViewGroup content = activity.findViewById(android.R.id.content);
        ShadowWebView webView = shadowOf((WebView) content.getChildAt(0));
        System.out.println("page: " + webView.getLastLoadedUrl());
        Object im = webView.getJavascriptInterface("im");
        Method startConnect = im.getClass().getMethod("startConnect", String.class, String.class);
        startConnect.setAccessible(true);
        startConnect.invoke(im, System.getProperty("im.user", ""), System.getProperty("im.pwd", ""));

        long end = System.currentTimeMillis() + 1000L * Long.getLong("im.seconds", 40);
        String shown = null;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(100);
            looper.idleFor(Duration.ofMillis(100));
            String js = webView.getLastEvaluatedJavascript();
            if (js != shown) {
                System.out.println("javascript: " + js);
                shown = js;
            }
        }
        controller.pause().stop().destroy();
    }
}
