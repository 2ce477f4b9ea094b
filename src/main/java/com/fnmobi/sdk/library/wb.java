package com.fnmobi.sdk.library;

import android.content.Context;
import android.content.SharedPreferences;

import com.BaseApp;

/**
 * The app's stored values, under the k7 keys.
 */
public final class wb {
    private final SharedPreferences prefs;

    private wb(Context context) {
        prefs = context.getSharedPreferences("app_values", Context.MODE_PRIVATE);
    }

    public static wb c() {
        return new wb(BaseApp.getInstance());
    }

    public void q(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void m(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }
}
