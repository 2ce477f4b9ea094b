/*
 * Callback for the upgrade request that stores the returned info in AppConfig and then runs
 * checkUpgrade through the static bridge. The order matters, because checkUpgrade reads the info
 * back from AppConfig instead of receiving it as a parameter. The listener given to the
 * constructor is passed to HttpCallbackProxy, which forwards the other request callbacks to it.
 */
package androidx.activity;

import com.fnmobi.sdk.library.AppConfig;
import com.fnmobi.sdk.library.AppLog;
import com.fnmobi.sdk.library.JsonUtils;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.http.api.UpgrageApi;
import com.http.model.HttpData;

public class HomeActivity$6 extends HttpCallbackProxy<HttpData<UpgrageApi.Bean>> {
    public final HomeActivity this$0;

    public HomeActivity$6(
            HomeActivity this$0,
            OnHttpListener val$listener
    ) {
        super(val$listener);
        this.this$0 = this$0;
    }

    @Override
    public void onHttpSuccess(HttpData<UpgrageApi.Bean> data) {
        AppLog.log("==========>>>> apiUpgrage " + JsonUtils.toJson(data.getResult()));
        AppConfig.INSTANCE.setUpgradeInfo(data.getResult());

        HomeActivity.access$100(this.this$0);
    }
}
