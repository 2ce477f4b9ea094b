package androidx.activity;

import android.text.TextUtils;

import com.BaseApp;
import com.fnmobi.sdk.library.il0;
import com.fnmobi.sdk.library.ml0;

import java.io.IOException;

import okhttp3.Response;

class CloudDomainCallback implements ml0.b {
    private final LaunchActivity launchActivity;

    CloudDomainCallback(LaunchActivity activity) {
        this.launchActivity = activity;
    }

    @Override
    public void onSuccess(Response response) {
        try {
            String result = response.body().string().trim();
            // Accepts only a non-empty trimmed body that contains "http" and not "xml". Anything
            // else is dropped, and init does not start from here.
            if (!TextUtils.isEmpty(result) && !(result.contains("xml")) && result.contains("http")) {
                BaseApp.getInstance().setCloudHost(result);
                il0.b("========>>> 启用云域名初始化 " + result);
                launchActivity.apiAppInit(true);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Failures are ignored here.
     */
    @Override
    public void onFailure(IOException e) {
    }
}
