/*
 * Pairs an authorization string with the logged-in user.
 */
package com.example.administrator.dmtest.bean;

public class UserResult {

    /**
     * The field keeps its capital A; the setter's lowercase parameter does not shadow it, so no
     * this. is needed.
     */
    private String Authorization;
    private UserBean user;

    public String getAuthorization() {
        return Authorization;
    }

    public void setAuthorization(String authorization) {
        Authorization = authorization;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }
}
