/*
 * Wraps any result type with the server's code and message.
 */
package com.http.model;

/**
 * The server's envelope: {"code":200,"msg":"ok","result":...}.
 */
public class HttpData<T> {
    private int code;
    private String msg;
    private T result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return msg;
    }

    public T getResult() {
        return result;
    }

    public boolean isRequestSuccess() {
        // Only code 200 counts as success, whatever the HTTP status was.
        return code == 200;
    }
}
