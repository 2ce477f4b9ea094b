// Stand-in for the Adcash ad SDK (com.adcash.sdk), not in any registry: plain "AD" view.
package com.adcash.sdk.api.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

public class AcSplashAd {
    private final String adId;
    private final ViewGroup container;
    private final AcSplashAdListener listener;

    public AcSplashAd(Activity activity, String adId, ViewGroup container, AcSplashAdListener listener) {
        this.adId = adId;
        this.container = container;
        this.listener = listener;
    }

    public void loadAd() {
        if (TextUtils.isEmpty(adId)) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(-1, "load failed", "empty ad id"));
            return;
        }
        TextView ad = new TextView(container.getContext());
        ad.setText("AD");
        ad.setTextColor(0xFFFFFFFF);
        ad.setBackgroundColor(0xFF444444);
        ad.setGravity(17 /* CENTER */);
        ad.setOnClickListener(v -> listener.onClick());
        container.addView(ad, new ViewGroup.LayoutParams(-1, -1)); // match_parent
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onLoaded();
            listener.onExposure();
            ad.postDelayed(listener::onClose, 3000);
        });
    }
}
