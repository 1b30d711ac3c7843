package com.example.administrator.dmtest.base;

/**
 * Project order, filled step by step in the pay dialog (spec, quantity, price, booking time).
 */
public class AddOrderInput {
    public String productInfoId;
    public String productId;
    public int isReservation;
    public String bookingTime;
    public int num = 1;
    public double price;
    public double totalPrice;

    @Override
    public String toString() {
        return "AddOrderInput{productInfoId=" + productInfoId + ", productId=" + productId + ", isReservation="
                + isReservation + ", bookingTime=" + bookingTime + ", num=" + num + ", price=" + price
                + ", totalPrice=" + totalPrice + "}";
    }
}
