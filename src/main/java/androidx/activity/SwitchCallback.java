/*
 * Handles the switch-list response requested after app_init. A non-empty list is stored in
 * AppConfig and then decides whether the init side of startup reports as done to LaunchActivity.
 */
package androidx.activity;

import com.fnmobi.sdk.library.AppConfig;
import com.fnmobi.sdk.library.AppLog;
import com.fnmobi.sdk.library.JsonUtils;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.http.api.SwitchApi;
import com.http.model.HttpData;

import java.util.List;

class SwitchCallback extends HttpCallbackProxy<HttpData<List<SwitchApi.Bean>>> {
    private final LaunchActivity launchActivity;

    SwitchCallback(LaunchActivity activity, OnHttpListener listener) {
        super(listener);
        this.launchActivity = activity;
    }

    @Override
    public void onHttpSuccess(HttpData<List<SwitchApi.Bean>> result) {
        if (result.isRequestSuccess()) {
            // A null or empty list is ignored, so AppConfig keeps its earlier switches and
            // access$100 is not called.
            if (result.getResult() != null && result.getResult().size() > 0) {
                AppLog.log("==========>>>> SwitchApi " + JsonUtils.toJson(result.getResult()));
                AppConfig appConfig = AppConfig.INSTANCE;
                appConfig.setSwitches(result.getResult());
                // Checked after the list is applied. Startup continues through access$100 when
                // whiteListed is 1 or switch "1" is off; otherwise it stops here.
                if (appConfig.whiteListed == 1 || !appConfig.isSwitchOn("1")) {
                    LaunchActivity.access$100(launchActivity);
                }
            }
        }
    }
}
