package com.example.administrator.dmtest.bean;

import java.io.Serializable;

/**
 * One bookable day. num is a String, so compare it as text or parse it before any arithmetic.
 */
public class AppointmentTimeBean implements Serializable {

    /**
     * id : 日期
     * num : 剩余单数
     * content : 日期+星期
     */

    public String id;
    public String num;
    public String content;
}
