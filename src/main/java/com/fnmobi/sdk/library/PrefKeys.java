/*
 * Holds the string keys for AppPrefs; changing a constant's value orphans any data already saved
 * under the old key.
 */
package com.fnmobi.sdk.library;

/**
 * Keys of the values that AppPrefs stores.
 */
public final class PrefKeys {
    public static final String TOKEN = "token";
    public static final String HOST_MAIN = "host_main";
    public static final String HOST_MAIN_BACKUP = "host_main_backup";
    public static final String P2P_CONFIG = "p2p_config";
    public static final String USER_ID = "user_id";
    public static final String CLOUD_SHARE = "cloud_share";
    public static final String PROTOCOL = "protocol_agreed";
}
