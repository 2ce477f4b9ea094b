package com.fnmobi.sdk.library;

/**
 * Keys of the values that wb stores.
 */
public final class k7 {
    public static final String a = "token";
    public static final String h = "host_main";
    public static final String i = "host_main_backup";
    public static final String j = "p2p_config";
    public static final String q = "user_id";
    public static final String t = "cloud_share";
    public static final String PROTOCOL = "protocol_agreed";
}
