/*
 * Serializable detail record for one project, with nested classes for its price options, image and
 * shop, all public fields and no logic. Each nested class implements Serializable too, since Java
 * serialization of the outer object throws NotSerializableException if a non-transient field holds
 * a non-serializable object.
 */
package com.example.administrator.dmtest.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页的项目详情实体bean
 */

public class HomeProjectDetailBean implements Serializable {


    /**
     * id : 12d56e999bfc4c77801b220768f210f0
     * shopId : 17
     * productCode : ceshi12
     * name : 测试项目6层
     * price : 3.6
     * descriptions : <p>测试商品描述</p>
     * typeId : 3
     * publishStatus : 1
     * auditStatus : 1
     * isCollection : 0
     * createTime : 1554359150000
     * updateTime : 1554359150000
     * collectionNum : 0
     * commentNum : 0
     */

    public String id;
    /**
     * shopId is an int here, while HomeProjectBean holds it as a String.
     */
    public int shopId;
    public String productCode;
    public String name;
    /**
     * price stays a String; parse it before any arithmetic.
     */
    public String price;
    public String postageInfo;
    public String descriptions;
    public int typeId;
    public String addressId;
    public int publishStatus;
    public int auditStatus;
    /**
     * These 0/1 int flags read 0 when never set, the same as their "no" value.
     */
    public int isCollection;
    public int collectionNum;
    public int commentNum;
    public long createTime;
    public long updateTime;
    public int isLimit; //是否是限时项目 0否 1是
    public String limitTime; //限时时间
    public int isPostage; //是否包邮 0否 1是
    public int isRefund; //是否随时退款 0否 1是
    public int isReservation; //是否需要预约 0否 1是
    public int isIdcard; //是否需要身份证 0否 1是
    public int isRealName; //是否需要实名 0否 1是

    /**
     * Null until filled; nothing here creates an empty list.
     */
    public List<ProductInfosBean> productInfos;
    public ProductImageBean productImage;

    /**
     * isGoods is a plain boolean defaulting to false, unlike the int 0/1 flags.
     */
    public boolean isGoods;

    public ShopInfoBean shopInfo;

    public static class ProductInfosBean implements Serializable {

        public String id;
        public String productId;
        public String name;
        public String description;
        public String attribute;
        public String updateTime;
        public String price;
        public String numRemind;
        public int num;
        public int numBuy;
        public long createTime;
        /**
         * platPrice is a double while price and settlementPrice are strings, so comparing them
         * needs a conversion first.
         */
        public double platPrice;
        public String settlementPrice;

        /**
         * Serializing this list needs both AppointmentTimeBean and the list implementation to be
         * serializable.
         */
        public List<AppointmentTimeBean> makeAppointments;


    }

    public static class ProductImageBean implements Serializable {


        public int id;
        public String productId;
        public String imageUrl;
        public String description;
        public String updateTime;
        /**
         * Both imageUrl and picUrl are held; nothing here picks between them.
         */
        public String picUrl;
    }

    public static class ShopInfoBean implements Serializable {


        public int id;
        public String shopName;
        public String idCard;
        public String idCardImg;
        public String myIdCardImg;
        public String businessImg;
        public String otherImg;
        public String contacts;
        public String bankCard;
        public String bankUser;
        public String openingBank;
        public String address;
        public String phone;
        public int state;
        public int type;
        public int bankType;
        public int userId;
        public int shopTag;
        public String extendOne;
        public String extendTwo;
        public long createTime;
        public long updateTime;
        public int updateUser;
        /**
         * brokerage is a double, so decimal amounts carry binary floating-point rounding.
         */
        public double brokerage;
        public String addressCode;
        public int deleteState;

    }
}
