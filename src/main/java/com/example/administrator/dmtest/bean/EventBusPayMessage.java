package com.example.administrator.dmtest.bean;

/**
 * WeChat pay result: 0 success, -1 failure, -2 cancelled.
 */
public class EventBusPayMessage {
    private int code;

    public EventBusPayMessage(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
