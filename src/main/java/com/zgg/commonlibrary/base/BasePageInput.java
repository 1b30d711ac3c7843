package com.zgg.commonlibrary.base;

/**
 * Paged request: the page to fetch (from 1) and the page size.
 */
public class BasePageInput {
    public int pageNum;
    public int pageSize = 10;

    public BasePageInput(int pageNum) {
        this.pageNum = pageNum;
    }
}
