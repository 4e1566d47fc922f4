/*
 * Stores and reads string values in one private preferences file, reached through the
 * CarStickerApp instance, so it works only once the application's onCreate has run.
 */
package com.brivitor.carsticker.client.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivitor.carsticker.client.CarStickerApp;

/**
 * The app's preferences, kept through the application context.
 */
public class SharedPreferencesHelper {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences preferences() {
        return CarStickerApp.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        preferences().edit().putString(key, value).apply();
    }

    public static String get(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }
}
