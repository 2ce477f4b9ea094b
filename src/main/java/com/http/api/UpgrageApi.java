/*
 * Names the "upgrade" endpoint. Its Bean holds a version code, a version name, a content text and
 * a url, and AppConfig keeps it through setUpgradeInfo.
 */
package com.http.api;

import com.hjq.http.config.IRequestApi;

public final class UpgrageApi implements IRequestApi {
    @Override
    public String getApi() {
        return "upgrade";
    }

    public static final class Bean {
        private int version_code;
        private String version_name;
        private String content;
        private String url;

        public int getVersion_code() {
            return version_code;
        }

        public String getVersion_name() {
            return version_name;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
