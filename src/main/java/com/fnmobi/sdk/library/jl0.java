package com.fnmobi.sdk.library;

import android.content.Context;

import com.http.apibean.SysConf;

/**
 * Keeps the last system config on the device.
 */
public final class jl0 {
    public static void j(Context context, SysConf sysConf) {
        context.getSharedPreferences("sys_conf", Context.MODE_PRIVATE).edit()
                .putString("sys_conf", JsonUtils.toJson(sysConf)).apply();
    }
}
