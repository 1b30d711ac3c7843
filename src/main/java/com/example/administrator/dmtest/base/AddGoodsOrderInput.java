package com.example.administrator.dmtest.base;

/**
 * Goods order: spec id, unit and total price, quantity and delivery address.
 */
public class AddGoodsOrderInput {
    public String itemInfoId;
    public double price;
    public double totalPrice;
    public int num;
    public String addressId;
}
