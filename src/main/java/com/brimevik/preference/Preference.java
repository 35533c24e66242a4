/*
 * Reads and writes single string values, opening the named SharedPreferences file in private mode
 * on each call.
 */
package com.brimevik.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String preferences kept in a preferences file the caller names.
 */
public class Preference {

    public static String getPreferenceItem(Context context, String fileName, String key, String defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // Returns defaultValue when the key is absent.
        return preferences.getString(key, defaultValue);
    }

    public static void setPreference(Context context, String fileName, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // apply writes to disk in the background, yet a following getPreferenceItem on the same
        // file already sees the new value from memory.
        preferences.edit().putString(key, value).apply();
    }
}
