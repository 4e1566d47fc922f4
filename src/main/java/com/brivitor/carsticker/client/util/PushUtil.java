/*
 * Sets up Umeng push for the app and binds or removes the logged-in account as an alias. register
 * installs CustomMessageHandler and CustomNotificationHandler on the PushAgent, then calls
 * register with the given callback.
 */
package com.brivitor.carsticker.client.util;

import android.content.Context;
import android.util.Log;

import com.brivitor.carsticker.client.CarStickerApp;
import com.brivitor.carsticker.client.push.CustomMessageHandler;
import com.brivitor.carsticker.client.push.CustomNotificationHandler;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

public class PushUtil {


    public static void register(Context context, IUmengRegisterCallback mRegisterCallback){
        PushAgent mPushAgent = PushAgent.getInstance(context);
        // Custom messages go to CustomMessageHandler, which posts its own notification.
        mPushAgent.setMessageHandler(new CustomMessageHandler());
        mPushAgent.setNotificationClickHandler(new CustomNotificationHandler());
        mPushAgent.setNotificationPlaySound(0);
        mPushAgent.setNotificationPlayVibrate(1);

        mPushAgent.register(mRegisterCallback);

    }

    /**
     * Shared by both alias calls; the outcome is only logged.
     */
    private static final UTrack.ICallBack aliasCallBack = new UTrack.ICallBack() {
        @Override
        public void onMessage(boolean isSuccess, String message) {
            Log.e("mPushAgent", "mPushAgent:------subccess:"+isSuccess+"------message:"+message);
        }
    };

    public static void bindAlias(Context context, String account){
        PushAgent mPushAgent = PushAgent.getInstance(context);
        // The alias is the logged-in account, so its pushes reach only that account's devices. The
        // result is only logged.
        mPushAgent.addAlias(account, "caradvAccount", aliasCallBack);
    }

    public static void removceAlias(String account){
        PushAgent mPushAgent = PushAgent.getInstance(CarStickerApp.getInstance());
        // Uses the same alias type as bindAlias, so the alias it removes is the one bindAlias
        // added.
        mPushAgent.deleteAlias(account, "caradvAccount", aliasCallBack);
    }
}
