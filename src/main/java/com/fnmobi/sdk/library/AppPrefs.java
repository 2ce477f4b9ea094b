/*
 * Wraps one private SharedPreferences file. get builds a new wrapper on every call from the
 * application, so BaseApp.onCreate must have run first.
 */
package com.fnmobi.sdk.library;

import android.content.Context;
import android.content.SharedPreferences;

import com.BaseApp;

/**
 * The app's stored values, under the PrefKeys keys.
 */
public final class AppPrefs {
    private final SharedPreferences prefs;

    private AppPrefs(Context context) {
        prefs = context.getSharedPreferences("app_values", Context.MODE_PRIVATE);
    }

    public static AppPrefs get() {
        return new AppPrefs(BaseApp.getInstance());
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public String getString(String key) {
        // A missing key reads as an empty string, never null, so callers can test isEmpty
        // directly.
        return prefs.getString(key, "");
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }
}
