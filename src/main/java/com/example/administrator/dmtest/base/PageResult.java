package com.example.administrator.dmtest.base;

import com.zgg.commonlibrary.base.BaseResult;

import java.util.List;

/**
 * Paged API answer: a BaseResult plus the page count.
 */
public class PageResult<T> extends BaseResult<List<T>> {
    public int totalPage;
}
