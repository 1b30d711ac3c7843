/*
 * Serializable menu option with an id, name, details, a double price and a count.
 */
package com.example.administrator.dmtest.bean;

import java.io.Serializable;

public class GoodMenuBean implements Serializable {
    public String id;

    public String name;

    public String details;

    public double price;

    public int num;
}
