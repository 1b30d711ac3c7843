/*
 * Phone and password for a login request. Both are set by the constructor and have no setters.
 */
package com.example.administrator.dmtest.bean;

public class LoginInput {
    private String phone;
    private String password;

    public LoginInput(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }
}
