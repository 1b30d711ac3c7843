package com.example.administrator.dmtest.bean;

import java.io.Serializable;

/**
 * A shop or place of the "more" list: name, location and phone.
 */
public class HomeMoreResultBean implements Serializable {
    private String sname;
    private String slocation;
    private String phone;

    public String getSname() {
        return sname;
    }

    public String getSlocation() {
        return slocation;
    }

    public String getPhone() {
        return phone;
    }
}
