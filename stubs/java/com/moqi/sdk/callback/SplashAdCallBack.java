// Stand-in for the MoQi ad SDK (com.moqi.sdk), not in any registry.
package com.moqi.sdk.callback;

public interface SplashAdCallBack {
    void onAdShow();

    void onAdFail(int code, String msg);

    void onAdCached();

    void onAdSkipped();

    void onAdClick();

    void onAdClose();

    void onAdComplete();

    void onAdColseType(int type);
}
