/*
 * Pairs a result string with a two-valued SUCCESS or FAIL outcome code.
 */
package com.example.administrator.dmtest.bean;

public class AddResult {
    public String result;

    public Code isSuccess;

    public AddResult(String result, Code isSuccess) {
        this.result = result;
        this.isSuccess = isSuccess;
    }

    public enum Code {
        SUCCESS, FAIL
    }
}
