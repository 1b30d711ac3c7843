package com.example.administrator.dmtest.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so it can be passed whole between components; MenuBean also implements
 * Serializable, so a non-null makeAppointmentList is serialized with it.
 */
public class OrderBean implements Serializable {
    public String orderProductId;
    public long paymentTime;
    public String shopPhone;
    public String productInfoName;
    public String num;
    public String payCode;
    public String orderCode;
    public String shopName;
    public String payment;
    /**
     * Accepts either key name in the parsed data; if both are present, the last one read wins.
     */
    @SerializedName(value = "createTime", alternate = "orderCreateTime")
    public long createTime;
    public String productName;
    /**
     * Primitive int, so an absent value becomes 0.
     */
    public int paymentType;
    public String consignTime;//发货时间
    public String codeImageInfo;//收货地址
    public String shopId;//商家id
    public int orderShopState;//商家状态

    public String orderUseTime;//有效期（到店自取）
    public List<MenuBean> makeAppointmentList;//菜单？字段没定（到店自取）
    /**
     * Same either-key rule as createTime.
     */
    @SerializedName(value = "status", alternate = "orderState")
    public int status;

    /**
     * One line of the appointment menu list.
     */
    public static class MenuBean implements Serializable {
        public long updateTime;
        public int updateUser;
        public int createUser;
        public int id;
        public String content;
        public long createTime;
        public int num;
        public int productId;
    }
}
