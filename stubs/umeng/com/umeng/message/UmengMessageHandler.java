/*
 * Stand-in for the Umeng push SDK, which can't run here (see README): handles the messages that
 * PushAgent hands in.
 */
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    /** Null leaves the notification to the SDK's own layout. */
    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }

    /** The app's icon. */
    public int getSmallIconId(Context context, UMessage msg) {
        return context.getApplicationInfo().icon;
    }
}
