/*
 * Keeps the running Application in a static field so code without a Context can reach it, then
 * registers for push, logging the device token on success or the error code and message on
 * failure.
 */
package com.brivitor.carsticker.client;

import android.app.Application;
import android.util.Log;

import com.brivitor.carsticker.client.util.PushUtil;
import com.umeng.message.IUmengRegisterCallback;

public class CarStickerApp extends Application {

    /**
     * Null until onCreate runs; SharedPreferencesHelper reads the app through it, so using that
     * helper earlier throws a NullPointerException.
     */
    private static CarStickerApp instance;

    public static CarStickerApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PushUtil.register(this, new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.i("PushUtils", "deviceToken:" + deviceToken);
            }

            @Override
            public void onFailure(String errorCode, String errorMessage) {
                Log.e("PushUtils", "register failed:" + errorCode + " " + errorMessage);
            }
        });
    }
}
