/*
 * Handles a tap on an image splash ad: it reports the click, then asks AppConfig to open the ad's
 * jump target with the activity as context.
 */
package androidx.activity;

import android.view.View;

import com.fnmobi.sdk.library.AdManager;
import com.fnmobi.sdk.library.AppConfig;
import com.http.apibean.AdResp;

class AdClickListener implements View.OnClickListener {
    private final LaunchActivity launchActivity;
    private final AdResp.AdBean adBean;

    AdClickListener(LaunchActivity activity, AdResp.AdBean bean) {
        this.launchActivity = activity;
        this.adBean = bean;
    }

    @Override
    public void onClick(View view) {
        //上报广告效果
        // Report type 2 is used for clicks in every ad listener.
        AdManager.INSTANCE.report(adBean, 2);
        //配置广告跳转
        AppConfig.INSTANCE.jump(launchActivity, adBean.getJump_id(), 0, adBean.getJump_url());
        // The error handlers in AcSplashListener and SplashAdListener skip their report and their
        // access$200 call once this flag is set.
        launchActivity.isLoadAdFailed = true;
    }
}
