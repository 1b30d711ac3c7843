/*
 * Holds a name and an express number for a shipping request, both public and set through the
 * constructor.
 */
package com.example.administrator.dmtest.bean;

public class SendGoodsInput {
    public String name;
    public String expressNumber;

    public SendGoodsInput(String name, String expressNumber) {
        this.name = name;
        this.expressNumber = expressNumber;
    }
}
