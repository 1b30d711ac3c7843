package com.example.administrator.dmtest.bean;

/**
 * Courier tracking reply (raw JSON of the tracking service); status 200 means success.
 */
public class LogisticsResult {
    private String message;
    private int status;

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
