/*
 * Cart-add request whose constructor starts the quantity at one.
 */
package com.example.administrator.dmtest.bean;

public class AddCartInput {
    public String itemInfoId;

    public int itemNum;

    public AddCartInput() {
        itemNum = 1;
    }
}
