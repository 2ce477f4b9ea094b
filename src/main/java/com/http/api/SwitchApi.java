/*
 * Names the "switch" endpoint. Each Bean is a switch id with a status, and AppConfig.isSwitchOn
 * counts only status 1 as on.
 */
package com.http.api;

import com.hjq.http.config.IRequestApi;

public final class SwitchApi implements IRequestApi {
    @Override
    public String getApi() {
        return "switch";
    }

    public static final class Bean {
        private String id;
        private int status;

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }
    }
}
