/*
 * Shows each custom push message from the Umeng SDK as a system notification.
 * dealWithCustomMessage first posts click tracking for the message to the main thread. It then
 * builds a notification whose title is the app name and whose text is the raw custom payload,
 * creating the notification channel first on API 26 and up. Tapping the notification opens
 * MainWebActivity, and afterwards the message is still passed to the base handler.
 */
package com.brivitor.carsticker.client.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.brivitor.carsticker.client.CarStickerApp;
import com.brivitor.carsticker.client.R;
import com.brivitor.carsticker.client.activity.MainWebActivity;
import com.brivitor.carsticker.client.util.PhoneInfoUtil;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import java.util.Random;

public class CustomMessageHandler extends UmengMessageHandler {
 
    /**
     * Channel id and name are used both to create the channel and to build notifications on API 26
     * and up, so the id must match in both places.
     */
    public static String channelId = "channel_msg";
    public static String channelName = "channel_msg_name";

    @Override
    public void dealWithCustomMessage(final Context context, final UMessage msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
      
     @Override
 public void run() {
            // The flag is fixed to true, so the message is always reported as clicked.
            boolean isClickOrDismissed = true;
            if (isClickOrDismissed) {
                UTrack.getInstance(context).trackMsgClick(msg);
            } else {
                UTrack.getInstance(context).trackMsgDismissed(msg);
            }
        }
        });
        try {
            Log.e("PushUtils", msg.custom);
            Intent intent = new Intent(context, MainWebActivity.class);
            // Starting an activity from a context that is not an Activity requires a new task, and
            // the context passed here need not be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            intent.putExtras(bundle);
            // Request code 0 with FLAG_UPDATE_CURRENT means every notification from here shares
            // one PendingIntent, refreshed with the latest intent.
            PendingIntent pi = PendingIntent.getActivity(context,
                    0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationManager manager = (NotificationManager) context.
                    getSystemService(Context.NOTIFICATION_SERVICE);
            if (PhoneInfoUtil.isAndroidO()) {
                NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                manager.createNotificationChannel(channel);
            }


            Notification.Builder builder;
            if (PhoneInfoUtil.isAndroidO()) {
                // On API 26 and up a notification needs a channel id, so the builder gets the one
                // created above.
                builder = new Notification.Builder(context,channelId);
            }else {
                builder = new Notification.Builder(context);
            }
            builder.setSmallIcon(getSmallIconId(context,msg)).
                    setContentTitle(CarStickerApp.getInstance().getResources().getString(R.string.app_name)).
                    setContentText(msg.custom).setTicker(msg.custom).
                    setAutoCancel(true);


            builder.setDefaults(Notification.DEFAULT_ALL);

            Notification notification = builder.getNotification();
            notification.contentIntent = pi;
            // A random id per message keeps earlier notifications from being replaced, since equal
            // ids overwrite each other.
            manager.notify(new Random(System.nanoTime()).nextInt(), notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached even when building the notification failed, because the catch above only prints
        // the error.
        super.dealWithCustomMessage(context, msg);
    }

    @Override
    public Notification getNotification(Context context, UMessage msg) {
        return super.getNotification(context, msg);
    }

}
