/*
 * Sends GET and JSON POST requests through one shared OkHttpClient and reports asynchronously to a
 * two-method Callback. Any HTTP status, 404 included, goes to onSuccess, and only transport errors
 * reach onFailure.
 */
package com.fnmobi.sdk.library;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Plain OkHttp requests outside EasyHttp; the callback runs on OkHttp's thread, where the body
 * may be read.
 */
public final class HttpClient {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public interface Callback {
        void onSuccess(Response response);

        void onFailure(IOException e);
    }

    public static void get(String url, Callback callback) {
        enqueue(new Request.Builder().url(url).build(), callback);
    }

    public static void post(String url, String json, Callback callback) {
        enqueue(new Request.Builder().url(url)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build(), callback);
    }

    private static void enqueue(Request request, Callback callback) {
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response once onSuccess returns, so callers must
                // read the body inside the callback and not keep the Response.
                try (Response r = response) {
                    callback.onSuccess(r);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(e);
            }
        });
    }
}
