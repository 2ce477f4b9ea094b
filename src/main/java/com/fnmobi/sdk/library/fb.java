package com.fnmobi.sdk.library;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Exits the app.
 */
public final class fb {
    public static void a() {
        ActivityUtils.finishAllActivities();
    }
}
