/*
 * Wraps a single supplier id string for a request body, set through the constructor or setSuppid.
 */
package com.example.administrator.dmtest.bean;

public class MerchantInput {

    /**
     * suppid : 74
     */

    private String suppid;

    public String getSuppid() {
        return suppid;
    }

    public void setSuppid(String suppid) {
        this.suppid = suppid;
    }

    /**
     * Stores the id unchanged, with no null or format check.
     */
    public MerchantInput(String suppid) {

        this.suppid = suppid;
    }
}
