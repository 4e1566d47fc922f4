/*
 * Drives the push agent's message and click handlers under Robolectric and checks their effects. A
 * custom message becomes one notification that opens MainWebActivity, and a click starts that
 * activity. Binding and removing an alias each log one result line under the mPushAgent tag.
 */
package com.brivitor.carsticker.client.push;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.brivitor.carsticker.client.R;
import com.brivitor.carsticker.client.activity.MainWebActivity;
import com.brivitor.carsticker.client.util.PushUtil;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void customMessagePostsANotificationThatOpensMainWebActivity() {
        PushAgent.getInstance(app).getMessageHandler().dealWithCustomMessage(app, new UMessage("新消息"));
        // Idling the main looper runs any work the handler posted there before the posted
        // notifications are read.
        shadowOf(Looper.getMainLooper()).idle();

        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        // The title comes from the app name resource and the text from the message body.
        assertEquals(app.getString(R.string.app_name), n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("新消息", n.extras.getString(Notification.EXTRA_TEXT));
        // The notification goes to the channel whose id CustomMessageHandler keeps in a static
        // field; Android O and later require a channel.
        assertEquals(CustomMessageHandler.channelId, n.getChannelId());
        assertEquals(R.drawable.ic_launcher, n.getSmallIcon().getResId());
        // The content intent's saved intent shows which activity a tap would open.
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainWebActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void notificationClickStartsMainWebActivity() {
        PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, new UMessage("open"));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainWebActivity.class.getName(), started.getComponent().getClassName());
        // The start comes from an application context rather than an activity, so Android requires
        // the new-task flag.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void aliasIsBoundThenRemoved() {
        PushUtil.bindAlias(app, "alice");
        // The same alias is removed twice: the first removal reports success and the second
        // failure, giving three log lines in call order.
        PushUtil.removceAlias("alice");
        PushUtil.removceAlias("alice");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("mPushAgent");
        assertEquals(3, logs.size());
        assertTrue(logs.get(0).msg.contains("subccess:true------message:alias alice added"));
        assertTrue(logs.get(1).msg.contains("subccess:true"));
        assertTrue(logs.get(2).msg.contains("subccess:false"));
    }
}
