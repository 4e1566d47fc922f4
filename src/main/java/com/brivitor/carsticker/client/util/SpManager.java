/*
 * Stores and reads one JSON string in shared preferences under a fixed key.
 */
package com.brivitor.carsticker.client.util;

public class SpManager {

    private static final String APP_IM_NOTIFICATION = "APP_IM_NOTIFICATION";

    public static void putIMNotificationJson (String jsonStr) {
        SharedPreferencesHelper.put(APP_IM_NOTIFICATION +"_", jsonStr);
    }


    public static String getIMNotificationJson () {

        // Returns an empty string when nothing was stored.
        return SharedPreferencesHelper.get(APP_IM_NOTIFICATION+"_","");
    }
}
