// Stand-in for the Adcash ad SDK (com.adcash.sdk), not in any registry.
package com.adcash.sdk.api.splash;

public interface AcSplashAdListener {
    void onLoaded();

    void onExposure();

    void onClick();

    void onClose();

    void onError(int code, String msg, String detail);
}
