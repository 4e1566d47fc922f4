/*
 * Stand-in for the Umeng push SDK, which can't run here (see README): a push message.
 */
package com.umeng.message.entity;

public class UMessage {

    /** The custom text of a pass-through message, or a notification's custom action. */
    public String custom;

    public UMessage(String custom) {
        this.custom = custom;
    }
}
