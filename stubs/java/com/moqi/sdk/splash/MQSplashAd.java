// Stand-in for the MoQi ad SDK (com.moqi.sdk), not in any registry: plain "AD" view.
package com.moqi.sdk.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;
import com.moqi.sdk.callback.SplashAdCallBack;

public class MQSplashAd {
    private final ViewGroup container;
    private final String adId;
    private final SplashAdCallBack callBack;

    public MQSplashAd(Activity activity, ViewGroup container, String adId, SplashAdCallBack callBack) {
        this.container = container;
        this.adId = adId;
        this.callBack = callBack;
    }

    public void loadAd() {
        if (TextUtils.isEmpty(adId)) {
            new Handler(Looper.getMainLooper()).post(() -> callBack.onAdFail(-1, "empty ad id"));
            return;
        }
        TextView ad = new TextView(container.getContext());
        ad.setText("AD");
        ad.setTextColor(0xFFFFFFFF);
        ad.setBackgroundColor(0xFF444444);
        ad.setGravity(17 /* CENTER */);
        ad.setOnClickListener(v -> callBack.onAdClick());
        container.addView(ad, new ViewGroup.LayoutParams(-1, -1)); // match_parent
        new Handler(Looper.getMainLooper()).post(() -> {
            callBack.onAdCached();
            callBack.onAdShow();
            ad.postDelayed(callBack::onAdComplete, 3000);
        });
    }
}
