package androidx.activity;

import com.fnmobi.sdk.library.il0;
import com.fnmobi.sdk.library.vk0;
import com.http.apibean.AdResp;
import com.moqi.sdk.callback.SplashAdCallBack;

class SplashAdListener implements SplashAdCallBack {
    private final LaunchActivity launchActivity;
    private final AdResp.AdBean adBean;

    SplashAdListener(LaunchActivity activity, AdResp.AdBean bean) {
        this.launchActivity = activity;
        this.adBean = bean;
    }

    @Override
    public void onAdShow() {
        // Showing the ad removes the access$300 runnable from rlParent, so it cannot fire during
        // the ad.
        il0.b("============>> onAdShow");
        //取消广告展示超时
        launchActivity.rlParent.removeCallbacks(LaunchActivity.access$300(launchActivity));
        //上报广告
        vk0 adManager = vk0.e;
        adManager.b(adBean, 1);
    }

    @Override
    public void onAdFail(int i, String s) {
        // Only the first failure is reported (type 3) and leaves the page. Later failures, or any
        // after a click, are ignored.
        if (!launchActivity.isLoadAdFailed) {
            launchActivity.isLoadAdFailed = true;
            vk0 adManager = vk0.e;
            String err = adManager.e(i, s);
            adManager.c(adBean, 3, err);
            LaunchActivity.access$200(launchActivity);
        }
    }

    @Override
    public void onAdCached() {

    }

    @Override
    public void onAdSkipped() {
        // Skip, close and complete all leave through access$200.
        LaunchActivity.access$200(launchActivity);
    }

    @Override
    public void onAdClick() {
        //上报广告效果
        vk0 adManager = vk0.e;
        adManager.b(adBean, 2);
    }

    @Override
    public void onAdClose() {
        LaunchActivity.access$200(launchActivity);
    }

    @Override
    public void onAdComplete() {
        il0.b("============>> td 广告展示完成 进入首页");
        vk0 adManager = vk0.e;
        // Type 4 reports a completed view before leaving.
        adManager.b(adBean, 4);
        LaunchActivity.access$200(launchActivity);
    }

    @Override
    public void onAdColseType(int i) {
    }
}
