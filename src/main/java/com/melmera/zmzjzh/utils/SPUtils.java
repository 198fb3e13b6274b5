/*
 * One instance and a static SharedPreferences: each getInstance rebinds sp, and get and put use
 * the last one bound.
 */
package com.melmera.zmzjzh.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings (SharedPreferences "zmzjzh"). getInstance must have run once, as App
 * does at start, before the static get and put.
 */
public class SPUtils {
    private static final SPUtils instance = new SPUtils();
    private static SharedPreferences sp;

    /** Binds to the preferences of context's application. */
    public static SPUtils getInstance(Context context) {
        // The application context keeps an activity from being held here.
        sp = context.getApplicationContext().getSharedPreferences("zmzjzh", Context.MODE_PRIVATE);
        return instance;
    }

    /** Stores value under key; null removes it. */
    public static void put(String key, String value) {
        // apply writes to disk in the background, yet a get right after already sees the new
        // value.
        sp.edit().putString(key, value).apply();
    }

    /** Reads key as a Boolean or a String, after the type of defaultValue. */
    public static Object get(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) return sp.getBoolean(key, (Boolean) defaultValue);
        // Any other default must be a String or null, or the cast fails.
        return sp.getString(key, (String) defaultValue);
    }
}
