/*
 * Stand-in for the Umeng push SDK, which can't run here (see README). There is no push server:
 * register issues this device a token, aliases are kept against it, and a push is handed in
 * through getMessageHandler / getNotificationClickHandler.
 */
package com.umeng.message;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class PushAgent {

    private static PushAgent instance;

    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();
    private int playSound;
    private int playVibrate;
    private String deviceToken;
    private final Set<String> aliases = new HashSet<>();

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return clickHandler;
    }

    /**
     * Stored but never read in this stub, unlike Umeng, whose notifications follow this setting.
     */
    public void setNotificationPlaySound(int playSound) {
        this.playSound = playSound;
    }

    public void setNotificationPlayVibrate(int playVibrate) {
        this.playVibrate = playVibrate;
    }

    public void register(IUmengRegisterCallback callback) {
        if (deviceToken == null) {
            deviceToken = UUID.randomUUID().toString().replace("-", "");
        }
        // Called at once on the caller's thread here, unlike Umeng, which answers later once its
        // server replies.
        callback.onSuccess(deviceToken);
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callback) {
        if (deviceToken == null) {
            callback.onMessage(false, "not registered");
            return;
        }
        aliases.add(type + ":" + alias);
        callback.onMessage(true, "alias " + alias + " added");
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        boolean removed = aliases.remove(type + ":" + alias);
        callback.onMessage(removed, removed ? "alias " + alias + " deleted" : "alias " + alias + " not bound");
    }
}
