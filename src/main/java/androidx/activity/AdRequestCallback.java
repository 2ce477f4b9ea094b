package androidx.activity;

import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.http.apibean.AdResp;
import com.http.model.HttpData;

import npdcc0.DtcLoader;
import npdcc0.hidden.Hidden0;

class AdRequestCallback extends HttpCallbackProxy {
    private final LaunchActivity launchActivity;
    private final AdResp adResp;

    static {
        // Class initializer; it runs before either native callback can be invoked.
        DtcLoader.registerNativesForClass(1, AdRequestCallback.class);
        Hidden0.special_clinit_1_30(AdRequestCallback.class);
    }

    AdRequestCallback(LaunchActivity activity, OnHttpListener listener, AdResp resp) {
        super(listener);
        this.launchActivity = activity;
        this.adResp = resp;
    }

    /**
     * Two overloads. Only the Object one overrides the proxy callback.
     */
    public native void onHttpSuccess(HttpData result);

    @Override
    public native void onHttpSuccess(Object result);
}
