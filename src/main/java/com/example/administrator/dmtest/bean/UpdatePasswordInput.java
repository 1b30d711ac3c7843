/*
 * Holds a new and a current password as public strings.
 */
package com.example.administrator.dmtest.bean;

public class UpdatePasswordInput {
    public String newPassword;
    public String password;

    /**
     * The new password comes first and the current one second.
     */
    public UpdatePasswordInput(String newPassword, String password) {
        this.newPassword = newPassword;
        this.password = password;
    }
}
