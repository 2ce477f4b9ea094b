// Stand-in for EasyHttp (com.hjq.http), which no registry serves.
package com.hjq.http.config;

public interface IRequestApi {
    String getApi();
}
