/*
 * Holds the user id, type, page number and page size as public strings, all set once by the
 * constructor for a collection list request.
 */
package com.example.administrator.dmtest.bean;

public class CollectTypeInput {
    public String userId;
    public String type;
    public String pageNum;
    public String pageSize;

    public CollectTypeInput(String userId, String type, String pageNum, String pageSize) {
        this.userId = userId;
        this.type = type;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}
