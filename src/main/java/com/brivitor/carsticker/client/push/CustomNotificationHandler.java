package com.brivitor.carsticker.client.push;

import android.content.Context;
import android.content.Intent;

import com.brivitor.carsticker.client.activity.MainWebActivity;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

/**
 * A click on a push notification with a custom action opens MainWebActivity, as the notifications
 * of CustomMessageHandler do.
 */
public class CustomNotificationHandler extends UmengNotificationClickHandler {

    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        super.dealWithCustomAction(context, msg);
        Intent intent = new Intent(context, MainWebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
