/*
 * On every broadcast it receives, checks the active network and shows a toast when there is none
 * or it is not connected; a reconnection shows nothing.
 */
package com.sevice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Tells the user when the network is lost.
 */
public class NetBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null info means there is no active network at all.
        if (info == null || !info.isConnected()) {
            ToastUtils.showShort("网络已断开，请检查网络");
        }
    }
}
