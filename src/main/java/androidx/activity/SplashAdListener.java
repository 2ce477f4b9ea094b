/*
 * Relays callbacks from the MQSplashAd started in loadSplashAd. A show reports type 1 and cancels
 * the ad timeout, a click reports type 2, and completion reports type 4. Skip, close, completion
 * or the first failure end the ad step through access$200, and isLoadAdFailed is shared with the
 * activity.
 */
package androidx.activity;

import com.fnmobi.sdk.library.AdManager;
import com.fnmobi.sdk.library.AppLog;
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
        AppLog.log("============>> onAdShow");
        //取消广告展示超时
        launchActivity.rlParent.removeCallbacks(LaunchActivity.access$300(launchActivity));
        //上报广告
        AdManager.INSTANCE.report(adBean, 1);
    }

    @Override
    public void onAdFail(int i, String s) {
        // The shared flag makes a repeated failure do nothing, so the report and access$200 happen
        // once.
        if (!launchActivity.isLoadAdFailed) {
            launchActivity.isLoadAdFailed = true;
            AdManager adManager = AdManager.INSTANCE;
            // The int code and the message are mapped into the description that is sent with
            // report type 3.
            String err = adManager.errorDescription(i, s);
            adManager.report(adBean, 3, err);
            LaunchActivity.access$200(launchActivity);
        }
    }

    @Override
    public void onAdCached() {

    }

    @Override
    public void onAdSkipped() {
        LaunchActivity.access$200(launchActivity);
    }

    @Override
    public void onAdClick() {
        //上报广告效果
        AdManager.INSTANCE.report(adBean, 2);
    }

    @Override
    public void onAdClose() {
        LaunchActivity.access$200(launchActivity);
    }

    @Override
    public void onAdComplete() {
        AppLog.log("============>> td 广告展示完成 进入首页");
        AdManager.INSTANCE.report(adBean, 4);
        LaunchActivity.access$200(launchActivity);
    }

    @Override
    public void onAdColseType(int i) {
    }
}
