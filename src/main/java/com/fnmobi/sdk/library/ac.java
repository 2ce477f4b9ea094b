package com.fnmobi.sdk.library;

import android.text.TextUtils;

public final class ac {
    public static boolean a(String s) {
        return TextUtils.isEmpty(s);
    }
}
