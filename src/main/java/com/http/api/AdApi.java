package com.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * The ads of every position; the result is an AdResp.
 */
public final class AdApi implements IRequestApi {
    @Override
    public String getApi() {
        return "ad";
    }
}
