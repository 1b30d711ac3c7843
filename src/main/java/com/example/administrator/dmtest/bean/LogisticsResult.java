package com.example.administrator.dmtest.bean;

import java.util.List;

/**
 * Courier tracking reply (raw JSON of the tracking service); status 200 means success, data is the
 * trace, newest step first.
 */
public class LogisticsResult {
    private String message;
    private int status;
    private List<Trace> data;

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public List<Trace> getData() {
        return data;
    }

    /** One step of the trace: when it happened and what. */
    public static class Trace {
        private String time;
        private String context;

        public String getTime() {
            return time;
        }

        public String getContext() {
            return context;
        }
    }
}
