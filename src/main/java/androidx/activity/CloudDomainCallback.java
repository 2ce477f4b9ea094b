/*
 * Handles the reply from the cloud domain URL, which is fetched when init has not succeeded within
 * CLOUD_DELAY. A usable body becomes the cloud host, and init is requested again with isCloud
 * true.
 */
package androidx.activity;

import android.text.TextUtils;

import com.BaseApp;
import com.fnmobi.sdk.library.AppLog;
import com.fnmobi.sdk.library.HttpClient;

import java.io.IOException;

import okhttp3.Response;

class CloudDomainCallback implements HttpClient.Callback {
    private final LaunchActivity launchActivity;

    CloudDomainCallback(LaunchActivity activity) {
        this.launchActivity = activity;
    }

    @Override
    public void onSuccess(Response response) {
        try {
            String result = response.body().string().trim();
            // The body is accepted only if it is non-empty, contains "http" and does not contain
            // "xml"; for example, a body starting "<?xml" is rejected and nothing further happens.
            if (!TextUtils.isEmpty(result) && !(result.contains("xml")) && result.contains("http")) {
                BaseApp.getInstance().setCloudHost(result);
                AppLog.log("========>>> 启用云域名初始化 " + result);
                launchActivity.apiAppInit(true);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(IOException e) {
    }
}
