package com.zgg.commonlibrary.base;

/**
 * Standard API answer: code 0 is success, data carries the payload, msg the server's message.
 */
public class BaseResult<T> {
    public int code;
    public String msg;
    public T data;

    public boolean isSuccess() {
        return code == 0;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
