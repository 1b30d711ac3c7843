/*
 * Phone, new password and verification code for a password reset. The constructor sets all three
 * together and afterwards they can only be read.
 */
package com.example.administrator.dmtest.bean;

public class ForgetPasswordInput {
    private String phone;
    private String passNew;
    private String code;

    public ForgetPasswordInput(String phone, String passNew, String code) {
        this.phone = phone;
        this.passNew = passNew;
        this.code = code;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassNew() {
        return passNew;
    }

    public String getCode() {
        return code;
    }
}
