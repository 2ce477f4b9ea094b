package com.fnmobi.sdk.library;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Encodes a URL as the src query value of the local P2P address.
 */
public final class xk0 {
    public static String a(String url) {
        return URLEncoder.encode(url, StandardCharsets.UTF_8);
    }
}
