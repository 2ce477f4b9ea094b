/*
 * Names the "app_init" endpoint, whose Bean pairs the system config with the user's info as
 * returned under sys_conf and user_info.
 */
package com.http.api;

import com.hjq.http.config.IRequestApi;
import com.http.apibean.SysConf;
import com.http.apibean.UserInfo;

public final class AppInitApi implements IRequestApi {
    @Override
    public String getApi() {
        return "app_init";
    }

    public static final class Bean {
        private SysConf sys_conf;
        private UserInfo user_info;

        public SysConf getSys_conf() {
            return sys_conf;
        }

        public UserInfo getUser_info() {
            return user_info;
        }
    }
}
