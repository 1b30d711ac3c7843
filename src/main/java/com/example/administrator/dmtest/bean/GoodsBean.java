/*
 * Serializable goods record that can serve as a multi-type list item. Besides its shop, shipping
 * and image fields, it carries its combo options as GoodMenuBean entries.
 */
package com.example.administrator.dmtest.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class GoodsBean implements Serializable,MultiItemEntity {
    public String homeImg;

    public boolean isMore;

    public String nickName;

    public String guarantee;

    public String id;

    public int isInvoice;

    public int type;

    public int orderNum;

    public String name;

    public String postageInfo;

    public String infoImg;

    public String describes;

    public String remarks;

    public String shopId;

    public String address;

    public int isRealName;

    public List<GoodMenuBean> comboVos;

    public String parameter;

    public int isLikes;

    public int isPostage;

    /**
     * Returns 1 when isMore is true and 0 otherwise, so an adapter reading MultiItemEntity can
     * choose between two row layouts.
     */
    @Override
    public int getItemType() {
        return isMore?1:0;
    }
}
