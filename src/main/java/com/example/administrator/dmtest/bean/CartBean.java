/*
 * Cart line holding shop, item, image, price text and counts. isPostage starts at -1 until it is
 * assigned.
 */
package com.example.administrator.dmtest.bean;

public class CartBean {

    public String itemId;

    public String shopName;

    public String title;

    public String image;

    public int total;

    public int num;

    public String price;

    public int isPostage = -1;

    public String postageInfo;

    public CartBean() {
    }
}
