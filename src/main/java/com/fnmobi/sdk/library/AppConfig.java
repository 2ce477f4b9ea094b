package com.fnmobi.sdk.library;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.activity.DetailActivity;

import com.http.api.SwitchApi;
import com.http.api.UpgrageApi;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's runtime config: the server's switches, the start-up step, ad jumps and upgrade info.
 */
public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();

    /**
     * 1 lets start-up go on even when switch "1" (stop the app) is on.
     */
    public int whiteListed = 0;
    public int startStep = 0;
    private List<SwitchApi.Bean> switches = new ArrayList<>();
    private UpgrageApi.Bean upgradeInfo;

    public void setSwitches(List<SwitchApi.Bean> list) {
        switches = list;
    }

    public boolean isSwitchOn(String id) {
        for (SwitchApi.Bean bean : switches) {
            if (id.equals(bean.getId())) {
                return bean.getStatus() == 1;
            }
        }
        return false;
    }

    public void setStartStep(int step) {
        startStep = step;
    }

    /**
     * Jump 2 opens a video's detail page; any other jump opens its URL.
     */
    public void jump(Context context, int jumpId, int vodId, String url) {
        if (jumpId == 2 && vodId > 0) {
            DetailActivity.invoke(context, vodId);
        } else if (!TextUtils.isEmpty(url)) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    public UpgrageApi.Bean getUpgradeInfo() {
        return upgradeInfo;
    }

    public void setUpgradeInfo(UpgrageApi.Bean upgradeInfo) {
        this.upgradeInfo = upgradeInfo;
    }
}
