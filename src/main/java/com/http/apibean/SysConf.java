/*
 * Holds the server's system config from app_init: main and backup hosts, a cloud_share value and a
 * P2P config string, all read-only.
 */
package com.http.apibean;

public class SysConf {
    private String host_main;
    private String host_main_backup;
    private String cloud_share;
    private String p2p_config_str;

    public String getHost_main() {
        return host_main;
    }

    public String getHost_main_backup() {
        return host_main_backup;
    }

    public String getCloud_share() {
        return cloud_share;
    }

    public String getP2p_config_str() {
        return p2p_config_str;
    }
}
