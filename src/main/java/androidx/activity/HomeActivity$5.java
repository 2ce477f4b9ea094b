/*
 * HTTP callback for the device_sign request that only logs the outcome: the response body on
 * success, the exception message on failure. Reading the body can throw, and such errors are
 * swallowed, so nothing reaches the caller.
 */
package androidx.activity;

import com.fnmobi.sdk.library.AppLog;
import com.fnmobi.sdk.library.HttpClient;

import java.io.IOException;

import okhttp3.Response;

public class HomeActivity$5 implements HttpClient.Callback {
    public final HomeActivity this$0;

    public HomeActivity$5(HomeActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSuccess(Response response) {
        try {
            AppLog.log("=========>>> getSign success " + response.body().string());
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onFailure(IOException e) {
        AppLog.log("=========>>> getSign failed " + e.getMessage());
    }
}
