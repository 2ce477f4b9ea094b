// Stand-in for EasyHttp (com.hjq.http), which no registry serves.
package com.hjq.http.listener;

public interface OnHttpListener<T> {
    void onHttpSuccess(T result);

    void onHttpFail(Exception e);
}
