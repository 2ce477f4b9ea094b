package com.fnmobi.sdk.library;

/**
 * Tags a stored host list with the user it was given to.
 */
public final class cl0 {
    public static String b(String hosts, String userId) {
        return userId + "|" + hosts;
    }
}
