package com.example.administrator.dmtest.bean;

import java.io.Serializable;

public class HomeProjectBean implements Serializable {


    public String id; //主键
    public String shopId; //商家id
    public String productCode; //项目代码
    public String name; //项目名称
    public String productImage; //项目图片路径
    /**
     * Price arrives as a string; parse before comparing or summing.
     */
    public String price; //项目底价
    public String descriptions; //项目描述
    public int typeId; //套餐种类id
    /**
     * Flag fields below use 0 for no and 1 for yes, except auditStatus, which has three states.
     */
    public int publishStatus; //项目发布星系 0下架 1发布
    public int auditStatus; //项目审核状态 0待审核 1已通过 2 已驳回
    public String shopName; //商家名称
    public String collectionNum; //收藏数量
    public String commentNum; //评论数量
    /**
     * Times are stored as longs, like createTime in the sample of the detail bean.
     */
    public long createTime; //上架时间
    public long updateTime; //更新时间(下次上架时间)
    public int isLimit; //是否是限时项目//0否 1是
    public String limitTime; //限时时间
    public int isRefund; //是否支持随时退款0否 1是
    public int isReservation; //是否需要预约 0否 1是
    public int isIdcard; //是否需要身份证 0否 1是
    public int isRealName; //是否需要以及实名 0否 1是
}
