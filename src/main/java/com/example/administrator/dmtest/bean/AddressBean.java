/*
 * Serializable shipping address record with the receiver's details as strings, an int sort value
 * and the address id.
 */
package com.example.administrator.dmtest.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {
    public String receiverAddress;

    public String receiverCity;

    public String receiverDistrict;

    public String receiverMobile;

    public String receiverName;

    public String receiverState;

    public String receiverZip;

    public int sort;

    public String addressId;
}
