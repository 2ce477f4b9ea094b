/*
 * Holds the user's id and token from app_init, with getters only.
 */
package com.http.apibean;

public class UserInfo {
    private int user_id;
    private String token;

    public int getUser_id() {
        return user_id;
    }

    public String getToken() {
        return token;
    }
}
