package androidx.activity;

import com.fnmobi.sdk.library.el0;
import com.fnmobi.sdk.library.il0;
import com.fnmobi.sdk.library.pb;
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
            // A missing or empty list leaves the config untouched and does not continue startup.
            if (result.getResult() != null && result.getResult().size() > 0) {
                il0.b("==========>>>> SwitchApi " + pb.i(result.getResult()));
                el0 mAppConfig = el0.j;
                mAppConfig.y(result.getResult());
                // Checked after the list is applied. Startup continues through access$100 when
                // el0.j.d is 1 or r("1") is false; otherwise it stops here.
                if (mAppConfig.d == 1 || !mAppConfig.r("1")) {
                    LaunchActivity.access$100(launchActivity);
                }
            }
        }
    }
}
