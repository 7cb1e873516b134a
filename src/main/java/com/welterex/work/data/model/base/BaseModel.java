package com.welterex.work.data.model.base;

/**
 * The inner envelope {code, msg, data} that many endpoints put inside the response's data.
 * Most callers take code > 0 as success and show msg to the user.
 */
public class BaseModel<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
