/*
 * Logs each message at info level under one fixed logcat tag.
 */
package com.fnmobi.sdk.library;

import android.util.Log;

public final class AppLog {
    public static void log(String msg) {
        Log.i("xglo", msg);
    }
}
