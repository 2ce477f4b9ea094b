/*
 * Receives the ad-list response requested in apiGetAd and stores its list in the supplied AdResp.
 * It then either starts the splash ad or tells the activity that the ad step is over.
 */
package androidx.activity;

import com.fnmobi.sdk.library.JsonUtils;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.http.apibean.AdResp;
import com.http.model.HttpData;

class AdRequestCallback extends HttpCallbackProxy {
    private final LaunchActivity launchActivity;
    private final AdResp adResp;

    AdRequestCallback(LaunchActivity activity, OnHttpListener listener, AdResp resp) {
        super(listener);
        this.launchActivity = activity;
        this.adResp = resp;
    }

    public void onHttpSuccess(HttpData result) {
        // The raw result is read into the AdResp; the splash ad is position "1". No ad leaves.
        AdResp.AdBean splash = null;
        if (result.isRequestSuccess() && result.getResult() != null) {
            // The result object is turned back into JSON and parsed as AdResp, so that its list
            // can be copied into adResp before find is run on it.
            adResp.setList(JsonUtils.fromJson(JsonUtils.toJson(result.getResult()), AdResp.class).getList());
            splash = adResp.find("1");
        }
        if (splash != null) {
            launchActivity.loadSplashAd(splash);
        } else {
            // access$200 counts the ad step as done; the home screen opens only once init has also
            // reached goMain.
            LaunchActivity.access$200(launchActivity);
        }
    }

    @Override
    public void onHttpSuccess(Object result) {
        // The proxy is declared without a type argument, so this untyped override casts the result
        // and forwards it to the typed method above.
        onHttpSuccess((HttpData) result);
    }
}
