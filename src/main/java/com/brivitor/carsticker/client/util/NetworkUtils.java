/*
 * Tracks network connectivity. registerListener registers a receiver for connectivity changes that
 * handles each broadcast the same way. It sets the static networkOk flag and sends the given
 * Handler message 1 when Wi-Fi or mobile data is connected, or 2 when neither is. cancelListener
 * unregisters the receiver and clears its Handler, and getNetType can also be called directly.
 */
package com.brivitor.carsticker.client.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

/**
 * 功能描述：检测网络的连接状态
 */

public class NetworkUtils {

	public static boolean networkOk = false;
	private static final String TAG = "NetworkController";
	private Context context;
	private NetworkBroadcastReceiver listener;
	private Handler handler;

	public NetworkUtils(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	public void registerListener() {
		listener = new NetworkBroadcastReceiver(this.handler);
		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

		context.registerReceiver(listener, filter);
	}

	/**
	 * Expects a prior registerListener, since it unregisters the receiver that call stored.
	 */
	public void cancelListener() {
		context.unregisterReceiver(listener);
		listener.clearHandler();
		listener = null;
	}

	/**
	 * 判断是什么网络
	 * 
	 * @param context
	 * @return 0代表没有网络,1代表WWAN,2是WIFI
	 */
	public static int getNetType(Context context) {
		int iNetNo = 0;
		ConnectivityManager connectMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo.State mobile = connectMgr.getNetworkInfo(
				ConnectivityManager.TYPE_WIFI).getState();
		// Wi-Fi is checked first, so with both connected the result is 2.
		if (NetworkInfo.State.CONNECTED == mobile) {
			iNetNo = 2;
			return iNetNo;
		}

		NetworkInfo networkInfo = connectMgr
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// A device with no mobile network type gets null here and counts as offline when Wi-Fi is
		// down.
		if (networkInfo == null) {
			iNetNo = 0;
			return iNetNo;
		}
		mobile = networkInfo.getState();
		if (NetworkInfo.State.CONNECTED == mobile) {
			iNetNo = 1;
			return iNetNo;
		}
		return iNetNo;
	}

	public static boolean isNetConnecting(Context context) {
		if (context == null)
			return false;
		return getNetType(context) > 0;
	}

	class NetworkBroadcastReceiver extends BroadcastReceiver {

		private Handler handler;

		public NetworkBroadcastReceiver(Handler handler) {
			this.handler = handler;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				// After clearHandler, a broadcast that still arrives is ignored.
				if (handler == null)
					return;
				if (getNetType(context) > 0) {
					networkOk = true;
					handler.sendEmptyMessage(1);
				} else {
					networkOk = false;
					handler.sendEmptyMessage(2);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		public void clearHandler() {
			handler = null;
		}
	}

}
