package com.quavalor.prompt.Utlity;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's string values (token, user id, user type, chosen return reason) in
 * one SharedPreferences file, under the keys of Constance.
 */
public class Prefs {

    private static final String PREFS_NAME = "prompt_prefs";

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getPrefString(Context context, String key, String defaultValue) {
        return get(context).getString(key, defaultValue);
    }

    /**
     * apply() writes to disk later but updates memory at once, so a read right after sees the new
     * value.
     */
    public static void savePreferance(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }
}
