/*
 * Fetches the ad list over EasyHttp, picks the ad for one position and either draws it as a
 * clickable image or hands the container to the AcSplashAd SDK. Every show, click, failure and
 * close is posted as JSON to the server's ad_report path through HttpClient, and the reply is only
 * logged. INSTANCE keeps no state between calls.
 */
package com.fnmobi.sdk.library;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.adcash.sdk.api.splash.AcSplashAd;
import com.adcash.sdk.api.splash.AcSplashAdListener;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.http.api.AdApi;
import com.http.apibean.AdResp;
import com.http.model.HttpData;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * Loads ads into containers and reports each show (1), click (2), failure (3) and completion (4).
 */
public final class AdManager {
    public static final AdManager INSTANCE = new AdManager();
    public void report(AdResp.AdBean bean, int type) {
        report(bean, type, "");
    }

    /**
     * Builds {"ad_id","type","desc"} and posts it to whatever server EasyConfig holds at that
     * moment, so after setCloudHost the reports go to the cloud host.
     */
    public void report(AdResp.AdBean bean, int type, String desc) {
        Map<String, Object> body = new HashMap<>();
        body.put("ad_id", bean.getId());
        body.put("type", type);
        body.put("desc", desc);
        // The path is appended to the server string directly, so that string must end with a slash
        // to produce .../ad_report.
        HttpClient.post(EasyConfig.getInstance().getServer() + "ad_report", JsonUtils.toJson(body),
                new HttpClient.Callback() {
                    @Override
                    public void onSuccess(Response response) {
                        AppLog.log("ad report " + type + " " + response.code());
                    }

                    @Override
                    public void onFailure(IOException e) {
                        AppLog.log("ad report failed " + e.getMessage());
                    }
                });
    }

    /**
     * Describes an SDK error; one that says the SDK is not initialised becomes "初始化".
     */
    public String errorDescription(String msg, String detail) {
        String text = msg + " " + detail;
        // Joining both parts lets either one trigger the match, and toLowerCase catches "INIT"
        // too; for example, msg "load fail" with detail "sdk not init" returns "初始化".
        if (text.contains("初始化") || text.toLowerCase().contains("init")) {
            return "初始化";
        }
        // Otherwise both parts are kept: msg "timeout" with detail "5s" gives "timeout:5s".
        return msg + ":" + detail;
    }

    public String errorDescription(int code, String msg) {
        return code + ":" + msg;
    }

    /**
     * The SDK stand-ins need no init; the request is logged.
     */
    public void reInit() {
        AppLog.log("ad sdk init again");
    }

    /**
     * Requests the ads and shows the one for this id in the container.
     */
    public void loadAd(FragmentActivity activity, ViewGroup container, String adId) {
        EasyHttp.post(activity).api(new AdApi()).request(new OnHttpListener<HttpData<AdResp>>() {
            @Override
            public void onHttpSuccess(HttpData<AdResp> data) {
                // A null result or no ad for this position leaves the container untouched.
                AdResp.AdBean bean = data.getResult() == null ? null : data.getResult().find(adId);
                if (bean != null) {
                    show(activity, container, bean);
                }
            }

            @Override
            public void onHttpFail(Exception e) {
                AppLog.log("ad " + adId + " failed " + e.getMessage());
            }
        });
    }

    private void show(FragmentActivity activity, ViewGroup container, AdResp.AdBean bean) {
        // The container is made visible before either kind of ad is added, and only the SDK path's
        // onClose hides it again.
        container.setVisibility(View.VISIBLE);
        // Every type other than TYPE_IMAGE, TYPE_MOQI included, goes to the AcSplashAd SDK.
        if (bean.getType() == AdResp.AdBean.TYPE_IMAGE) {
            ImageView image = new ImageView(activity);
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageLoader.INSTANCE.loadImage(image, bean.getPic());
            image.setOnClickListener(v -> {
                report(bean, 2);
                AppConfig.INSTANCE.jump(activity, bean.getJump_id(), 0, bean.getJump_url());
            });
            // An image counts as shown once it is added, before its picture has loaded.
            report(bean, 1);
            return;
        }
        // For SDK ads the show is reported from onExposure rather than here.
        new AcSplashAd(activity, bean.getSdk_id(), container, new AcSplashAdListener() {
            @Override
            public void onLoaded() {
            }

            @Override
            public void onExposure() {
                report(bean, 1);
            }

            @Override
            public void onClick() {
                report(bean, 2);
            }

            @Override
            public void onClose() {
                // Clearing the views means a later ad in the same container starts empty.
                container.removeAllViews();
                container.setVisibility(View.GONE);
                report(bean, 4);
            }

            @Override
            public void onError(int code, String msg, String detail) {
                report(bean, 3, errorDescription(msg, detail));
            }
        }).loadAd();
    }
}
