/*
 * Holds the fields of a WeChat pay request; the JSON key "package" maps onto packageX because
 * package is a reserved word in Java.
 */
package com.example.administrator.dmtest.bean;

import com.google.gson.annotations.SerializedName;

public class WxPayBean {

    public String timestamp;
    public String noncestr;
    public String partnerid;
    public String prepayid;
    /**
     * Gson reads and writes this field under the key "package" instead of packageX.
     */
    @SerializedName("package")
    public String packageX;
    public String appId;
    public String sign;

    /**
     * Prints every field, sign included, labeling the package value as packageX.
     */
    @Override
    public String toString() {
        return "WxPayBean{" +
                "timestamp='" + timestamp + '\'' +
                ", noncestr='" + noncestr + '\'' +
                ", partnerid='" + partnerid + '\'' +
                ", prepayid='" + prepayid + '\'' +
                ", packageX='" + packageX + '\'' +
                ", appId='" + appId + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }
}
