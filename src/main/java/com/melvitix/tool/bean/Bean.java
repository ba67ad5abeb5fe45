/*
 * Generic wrapper for one JSON reply: a numeric status code plus a typed data payload that Gson
 * fills.
 */
package com.melvitix.tool.bean;

/**
 * Server reply {"code":200,"data":{...}}; callers check the code before using the data.
 */
public class Bean<T> {
    public int code;
    public T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
