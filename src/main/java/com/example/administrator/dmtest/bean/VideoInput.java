/*
 * Paging request whose pageSize is always 10 unless changed directly.
 */
package com.example.administrator.dmtest.bean;

public class VideoInput {

    /**
     * pageNum : 1
     * pageSize : 10
     */

    public int pageNum;
    public int pageSize = 10;

    /**
     * Sets only pageNum.
     */
    public VideoInput(int pageNum) {
        this.pageNum = pageNum;
    }
}
