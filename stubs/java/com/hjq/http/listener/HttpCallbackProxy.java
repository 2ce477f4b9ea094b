// Stand-in for EasyHttp (com.hjq.http), which no registry serves.
package com.hjq.http.listener;

/**
 * Relays only success and failure, not EasyHttp's start and end callbacks.
 */
public class HttpCallbackProxy<T> implements OnHttpListener<T> {
    private final OnHttpListener listener;

    public HttpCallbackProxy(OnHttpListener listener) {
        this.listener = listener;
    }

    @Override
    public void onHttpSuccess(T result) {
        if (listener != null) {
            listener.onHttpSuccess(result);
        }
    }

    @Override
    public void onHttpFail(Exception e) {
        if (listener != null) {
            listener.onHttpFail(e);
        }
    }
}
