package com.example.administrator.dmtest.base;

import java.util.List;

/**
 * Paged API answer: like BaseResult, plus the page count.
 */
public class PageResult<T> {
    public int code;
    public String msg;
    public List<T> data;
    public int totalPage;

    public boolean isSuccess() {
        return code == 0;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getData() {
        return data;
    }
}
