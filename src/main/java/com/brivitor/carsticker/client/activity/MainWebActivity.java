/*
 * Hosts the page in a WebView and passes the page's connect and send calls to the ImWsManager
 * singleton. Messages with what 1237 on the main-thread handler become onIMMessage calls on the
 * page. NetworkUtils posts to the same handler, and onDestroy stops its listener and then closes
 * the connection.
 */
package com.brivitor.carsticker.client.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.brivitor.carsticker.client.R;
import com.brivitor.carsticker.client.im.ImWsManager;
import com.brivitor.carsticker.client.util.NetworkUtils;

/**
 * Shows the app's page and joins it to the IM client through the JavaScript interface "im".
 */
public class MainWebActivity extends Activity {

    private WebView webView;
    private NetworkUtils networkUtils;

    /**
     * Built with no Looper argument in a field initializer, so it binds to the looper of the
     * thread creating the activity, the main thread, where evaluateJavascript has to run.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1237) {
                // msg.obj is the Arrays.toString text of a packet, so the bytes 8 and 0 become
                // onIMMessage([8, 0]), which the page reads as a number array.
                webView.evaluateJavascript("onIMMessage(" + msg.obj + ")", null);
            } else if (msg.what == 1) {
                ImWsManager.getInstance().reconnect();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new ImBridge(), "im");
        webView.loadUrl(getString(R.string.main_url));
        // Created here so that its Handler binds to the main thread; bridge calls come on another.
        ImWsManager.getInstance();
        networkUtils = new NetworkUtils(this, handler);
        networkUtils.registerListener();
    }

    @Override
    protected void onDestroy() {
        // Cancelling first keeps a later network broadcast from asking the handler to reconnect
        // once the connection is closed.
        networkUtils.cancelListener();
        ImWsManager.getInstance().disconnect();
        super.onDestroy();
    }

    class ImBridge {
        @JavascriptInterface
        public void startConnect(String user, String pwd) {
            // Passing the activity's handler makes replies come back to the main thread as what
            // 1237 messages.
            ImWsManager.getInstance().startConnect(user, pwd, handler);
        }

        @JavascriptInterface
        public void sendIMMessage(String bytes) {
            ImWsManager.getInstance().sendIMMessage(bytes);
        }
    }
}
