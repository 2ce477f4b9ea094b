/*
 * Handles the app_init response. When it carries a system config, it marks init as done and
 * cancels the cloud-domain fallback. It then stores the config, the user token and the host values
 * in AppPrefs and BaseApp, and requests the switch list. apiAppInit creates it both on the first
 * attempt and, with isCloud true, after CloudDomainCallback has set a cloud host. A failed
 * response, or one without sys_conf, leaves initSuccess false and does not move startup on.
 */
package androidx.activity;

import android.text.TextUtils;

import com.BaseApp;
import com.fnmobi.sdk.library.AppConfig;
import com.fnmobi.sdk.library.AppLog;
import com.fnmobi.sdk.library.AppPrefs;
import com.fnmobi.sdk.library.JsonUtils;
import com.fnmobi.sdk.library.PrefKeys;
import com.fnmobi.sdk.library.cl0;
import com.fnmobi.sdk.library.jl0;
import com.hjq.http.EasyConfig;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.listener.OnHttpListener;
import com.http.api.AppInitApi;
import com.http.apibean.SysConf;
import com.http.apibean.UserInfo;
import com.http.model.HttpData;

import java.util.Arrays;

class AppInitCallback extends HttpCallbackProxy<HttpData<AppInitApi.Bean>> {
    private final LaunchActivity launchActivity;
    /**
     * True when init is being retried through the cloud host; below, it only decides whether
     * host_main becomes the main host.
     */
    private final boolean isCloud;

    AppInitCallback(LaunchActivity activity, OnHttpListener listener, boolean isCloud) {
        super(listener);
        this.launchActivity = activity;
        this.isCloud = isCloud;
    }

    @Override
    public void onHttpSuccess(HttpData<AppInitApi.Bean> result) {
        AppLog.log("==========>>>> appinit " + JsonUtils.toJson(result.getResult()));
        if (result.isRequestSuccess()) {
            if (result.getResult() != null && result.getResult().getSys_conf() != null) {
                // Set first, so that cloudrunnable skips apiCloudDomain if it runs after this
                // point.
                launchActivity.initSuccess = true;
                launchActivity.ivLaunchPic.removeCallbacks(launchActivity.cloudrunnable);
                //系统配置信息
                SysConf sysConf = result.getResult().getSys_conf();
                BaseApp.getInstance().setSysConf(sysConf);
                jl0.j(BaseApp.getInstance(), sysConf);
                AppPrefs.get().putString(PrefKeys.P2P_CONFIG, sysConf.getP2p_config_str());

                //用户信息
                UserInfo userInfo = result.getResult().getUser_info();
                // The token is saved, and added as a header for later EasyHttp requests, only when
                // it is non-empty; an empty token leaves the stored TOKEN and USER_ID untouched.
                if (!TextUtils.isEmpty(userInfo.getToken())) {
                    AppPrefs.get().putString(PrefKeys.TOKEN, userInfo.getToken());
                    AppPrefs.get().putInt(PrefKeys.USER_ID, userInfo.getUser_id());
                    EasyConfig.getInstance().addHeader("token", userInfo.getToken());
                }

                if (!TextUtils.isEmpty(sysConf.getCloud_share())) {
                    AppPrefs.get().putString(PrefKeys.CLOUD_SHARE, sysConf.getCloud_share());
                } else {
                    // An empty cloud_share still overwrites the stored value, so a value from an
                    // earlier response does not survive.
                    AppPrefs.get().putString(PrefKeys.CLOUD_SHARE, "");
                }

                if (!TextUtils.isEmpty(sysConf.getHost_main())) {
                    // What is stored is cl0.b applied to the host and to the user id as text, not
                    // the raw host string.
                    AppPrefs.get().putString(PrefKeys.HOST_MAIN, cl0.b(sysConf.getHost_main(), String.valueOf(userInfo.getUser_id())));
                    // On the cloud path, host_main is still stored in AppPrefs, but it is not set as the
                    // main host.
                    if (!isCloud) {
                        BaseApp.getInstance().setMainHost(sysConf.getHost_main());
                    }
                }

                String backups = sysConf.getHost_main_backup();
                if (!TextUtils.isEmpty(backups)) {
                    AppPrefs.get().putString(PrefKeys.HOST_MAIN_BACKUP, cl0.b(backups, String.valueOf(userInfo.getUser_id())));
                    //主机备份地址
                    String host_main_backup = sysConf.getHost_main_backup();
                    // The backup value is a comma-separated list; for example "a,b" gives the two
                    // entries a and b. Spaces around the commas are kept.
                    String[] hosts = host_main_backup.split(",");
                    BaseApp.getInstance().setDomainUrls(Arrays.asList(hosts));
                }
                // This runs after all the stores above; apiSwitch then follows, and only
                // SwitchCallback can move the init side of startup on from here.
                AppConfig.INSTANCE.setStartStep(6);

                //请求switch接口
                launchActivity.apiSwitch();
            }
        }
    }
}
