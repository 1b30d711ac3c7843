/*
 * Serializable goods order record that mirrors the sample in the class comment. It holds
 * order-level ids, status, timing, payment and shipping fields, plus one nested order item and one
 * nested delivery address. Money values such as payment and postFee are strings, so parse them
 * before doing arithmetic.
 */
package com.example.administrator.dmtest.bean;

import java.io.Serializable;

public class GoodsOrderBean implements Serializable{


    /**
     * orderItem : {"orderItemId":13958,"realOrderId":105031,"realItemId":10826,"realItemComboId":993,"itemName":"北京协和医院","iteminfoName":"VIP包月","num":"1","price":"500.00","totalFee":"500.00","shopName":"礼品店"}
     * shopId : 6754522ac25c4ad3bc0ea1a93137b7a2
     * paymentType : 1
     * phone :
     * updateTime : {"month":12,"minute":3,"seconds":20,"hour":14,"year":"2018","day":20}
     * orderStatus : 2
     * realOrderId : 105031
     * createTime : 1542857108000
     * buyerMessage : 1
     * addressId : 17512
     * orderAddress : {"addressId":17512,"userId":4775,"sort":0,"receiverState":"北京市","receiverCity":"北京市","receiverDistrict":"东城区","receiverZip":"123456","created":123456789,"updated":123456798}
     * buyerRate : 1
     * buyerNick :
     * isRefundApply : 1
     * brokerage : 1
     * userId : 1075090
     * orderCode : 105031
     * cancelTime : {"month":11,"minute":38,"seconds":28,"hour":14,"year":"2018","day":20}
     * postFee : 0
     * paymentTime : 1542874455000
     * isRefund :
     * endTime :
     * consignTime :
     * isOrderReminder :
     * payCode :
     * payment : 500
     * shippingCode :
     * shippingName :
     */

    public OrderItemBean orderItem;

    public String shopId;

    public int paymentType;

    public String phone;

    public String updateTime;

    public int orderStatus;

    public String realOrderId;

    /**
     * Held as a long because sample values such as 1542857108000 are larger than the int maximum
     * of 2147483647.
     */
    public long createTime;

    public String buyerMessage;

    /**
     * addressId is an int here and in the nested address. In the sample both are 17512, which ties
     * the order to its address.
     */
    public int addressId;

    public OrderAddressBean orderAddress;

    public String buyerRate;

    public String buyerNick;

    public String isRefundApply;

    public String brokerage;

    public int userId;

    public String orderCode;

    public String cancelTime;

    public String postFee;

    public long paymentTime;

    public int isRefund;

    public String endTime;

    public String consignTime;

    public String isOrderReminder;

    public String payCode;

    /**
     * payment is text (500 in the sample), so convert it before summing or comparing amounts.
     */
    public String payment;

    public String shippingCode;

    public String shippingName;

    /**
     * The nested class must be Serializable too, or serializing a GoodsOrderBean that holds one
     * would throw NotSerializableException.
     */
    public static class OrderItemBean implements Serializable{
        /**
         * orderItemId : 13958
         * realOrderId : 105031
         * realItemId : 10826
         * realItemComboId : 993
         * itemName : 北京协和医院
         * iteminfoName : VIP包月
         * num : 1
         * price : 500.00
         * totalFee : 500.00
         * shopName : 礼品店
         */

        public int orderItemId;

        /**
         * realOrderId is an int here but a String on the outer order, so matching the two needs a
         * conversion.
         */
        public int realOrderId;

        public int realItemId;

        public int realItemComboId;

        public String itemName;

        public String iteminfoName;

        public String homeImg;

        /**
         * num, price and totalFee stay strings such as "500.00", which keeps the decimal text as
         * it was sent.
         */
        public String num;

        public String price;

        public String totalFee;

        public String shopName;
    }

    /**
     * Serializable for the same reason as OrderItemBean. It adds receiver name, street, mobile and
     * phone fields that the sample does not show.
     */
    public static class OrderAddressBean implements Serializable{
        /**
         * addressId : 17512
         * userId : 4775
         * sort : 0
         * receiverState : 北京市
         * receiverCity : 北京市
         * receiverDistrict : 东城区
         * receiverZip : 123456
         * created : 123456789
         * updated : 123456798
         */

        public int addressId;

        public int userId;

        public int sort;

        public String receiverName;

        public String receiverState;

        public String receiverCity;

        public String receiverDistrict;

        public String receiverAddress;

        public String receiverMobile;

        public String receiverZip;

        public long created;

        public long updated;

        public String receiverPhone;
    }
}
