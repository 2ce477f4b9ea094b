// Stand-in for EasyHttp (com.hjq.http), which no registry serves: server URL and headers.
package com.hjq.http;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EasyConfig {
    private static final EasyConfig INSTANCE = new EasyConfig();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private String server;

    /**
     * Built eagerly; EasyHttp's getInstance throws until with(...).into() has run.
     */
    public static EasyConfig getInstance() {
        return INSTANCE;
    }

    public EasyConfig setServer(String url) {
        server = url;
        return this;
    }

    public String getServer() {
        return server;
    }

    public EasyConfig addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
