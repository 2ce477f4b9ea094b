/*
 * Names the "invite_record" endpoint. Each Bean is one invited user with a nickname, a picture and
 * a create_time kept as the server's unparsed string.
 */
package com.http.api;

import com.hjq.http.config.IRequestApi;

public final class InviteRecordApi implements IRequestApi {
    @Override
    public String getApi() {
        return "invite_record";
    }

    public static final class Bean {
        private String nickname;
        private String create_time;
        private String pic;

        public String getNickname() {
            return nickname;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getPic() {
            return pic;
        }
    }
}
