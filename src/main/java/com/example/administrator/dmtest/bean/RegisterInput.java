/*
 * Verification code, password and phone for registration, fixed at construction. All three are
 * strings, so passing them in another order still compiles but puts the values in the wrong
 * fields.
 */
package com.example.administrator.dmtest.bean;

public class RegisterInput {
    private String code;
    private String password;
    private String phone;

    /** Argument order as RegisterFragment passes it: code, password, phone. */
    public RegisterInput(String code, String password, String phone) {
        this.code = code;
        this.password = password;
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }

    public String getCode() {
        return code;
    }
}
