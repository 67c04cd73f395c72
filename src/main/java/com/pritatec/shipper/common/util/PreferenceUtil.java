/*
 * Thin wrapper over the default SharedPreferences. The static getters and putters take a Context
 * on every call. An instance holds one Context and offers only putString.
 */
package com.pritatec.shipper.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 首选项工具类: reads and writes the app's default SharedPreferences. Each put is saved at once.
 */
public class PreferenceUtil {

    private final Context context;

    public PreferenceUtil(Context context) {
        this.context = context;
    }

    /**
     * Delegates to the static putString, using the context given to the constructor.
     */
    public void putString(String key, String value) {
        putString(context, key, value);
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // commit() writes synchronously before returning, so a read right afterwards sees the new
        // value; its boolean result is not passed on.
        prefs(context).edit().putString(key, value).commit();
    }

    /**
     * Every getter returns defValue when the key is absent. Reading a key stored under a different
     * type throws ClassCastException.
     */
    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).commit();
    }
}
