/*
 * Relays AdCash splash-ad events for one ad bean to LaunchActivity. An exposure cancels the
 * activity's ad timeout and reports a show (type 1), and a click reports type 2. Closing, or the
 * first error, ends the ad step through access$200. The isLoadAdFailed flag on the activity is
 * shared with the other ad listeners, so repeated errors are handled only once.
 */
package androidx.activity;

import com.adcash.sdk.api.splash.AcSplashAdListener;
import com.fnmobi.sdk.library.AdManager;
import com.fnmobi.sdk.library.AppLog;
import com.http.apibean.AdResp;

class AcSplashListener implements AcSplashAdListener {
    private final LaunchActivity launchActivity;
    private final AdResp.AdBean adBean;

    AcSplashListener(LaunchActivity activity, AdResp.AdBean bean) {
        this.launchActivity = activity;
        this.adBean = bean;
    }

    @Override
    public void onLoaded() {

    }

    @Override
    public void onExposure() {
        AppLog.log("============>> onAdShow");
        // Removes the timeout posted in apiGetAd; otherwise it would later call goMainFromAd and
        // count the ad step as done while the ad is still showing.
        launchActivity.rlParent.removeCallbacks(LaunchActivity.access$300(launchActivity));
        //上报广告
        AdManager.INSTANCE.report(adBean, 1);
    }

    @Override
    public void onClick() {
        // 如果点击播放广告 上报
        AdManager.INSTANCE.report(adBean, 2);
    }

    @Override
    public void onClose() {
        // Closing ends the ad step; goMainFromAd also clears the pending timeout.
        LaunchActivity.access$200(launchActivity);
    }

    @Override
    public void onError(int i, String s, String s1) {
        // The flag makes a second error callback do nothing, so the failure report and access$200
        // happen at most once for this activity.
        if (!launchActivity.isLoadAdFailed) {
            launchActivity.isLoadAdFailed = true;
            AppLog.log("================>>>> " + s + " --->>> " + s1);
            //上报
            AdManager adManager = AdManager.INSTANCE;
            // The errorDescription(String, String) overload maps the two message strings, unlike
            // the errorDescription(int, String) call in SplashAdListener.
            String descript = adManager.errorDescription(s, s1);
            adManager.report(adBean, 3, descript);

            // Only when the mapped description is exactly "初始化" is reInit() called before leaving.
            if (descript.equals("初始化")) {
                adManager.reInit();
            }
            LaunchActivity.access$200(launchActivity);
        }
    }
}
