/*
 * Carries a phone string and an int type, both fixed by the constructor since the class exposes no
 * getters or setters.
 */
package com.example.administrator.dmtest.bean;

public class SendCodeInput {
    /**
     * type : 1
     */

    private String phone;
    private int type;

    public SendCodeInput(String phone, int type) {
        this.phone = phone;
        this.type = type;
    }
}
