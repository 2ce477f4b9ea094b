package androidx.activity;

import android.view.View;

import com.fnmobi.sdk.library.el0;
import com.fnmobi.sdk.library.vk0;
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
        vk0 adManager = vk0.e;
        // Report type 2 is used for clicks in every ad listener.
        adManager.b(adBean, 2);
        //配置广告跳转
        el0.j.u(launchActivity, adBean.getJump_id(), 0, adBean.getJump_url());
        // Once set, any later failure callback from the splash listeners is ignored.
        launchActivity.isLoadAdFailed = true;
    }
}
