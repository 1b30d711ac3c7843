/*
 * Binds GoodsBean rows to an item_goods card with a gradient price, title, description and the
 * first home image. The price shown is the lowest price among the item's comboVos entries, and
 * getMinPrice works it out again on every bind.
 */
package com.example.administrator.dmtest.adapter;

import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.bean.GoodMenuBean;
import com.example.administrator.dmtest.bean.GoodsBean;
import com.example.administrator.dmtest.widget.GradientTextView;
import com.zgg.commonlibrary.glide.GlideHelper;
import com.zgg.commonlibrary.utils.EmptyUtils;
import com.zgg.commonlibrary.utils.ImgUrlUtils;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<GoodsBean,BaseViewHolder> {
    public GoodsAdapter(List<GoodsBean> list) {
        super(R.layout.item_goods,list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GoodsBean item) {
        GradientTextView gtPrice = helper.getView(R.id.gt_price);
        TextView tvAd = helper.getView(R.id.tv_ad);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvMin = helper.getView(R.id.tv_min);
        ImageView ivPic = helper.getView(R.id.iv_pic);
        // Two opaque colors are set on each bind because the view may be a recycled one.
        gtPrice.setmColorList(new int[]{0xffd843c9,0xffff7a7a});
        gtPrice.setTypeface(Typeface.DEFAULT);
        tvMin.setTypeface(Typeface.DEFAULT);
        tvAd.setTypeface(Typeface.DEFAULT);
        tvTitle.setTypeface(Typeface.DEFAULT);
        tvAd.setText(item.describes);
        tvTitle.setText(item.name);
        // Only the URL picked from homeImg by ImgUrlUtils.getFirstUrl is loaded.
        GlideHelper.loadImage(mContext,ivPic, ImgUrlUtils.getFirstUrl(item.homeImg));
        gtPrice.setText(getMinPrice(item.comboVos));
    }
    /**
     * Linear scan for the smallest price: with prices 12.5, 9.9 and 20, min starts at 12.5, drops
     * to 9.9 and "9.9" is returned. An empty list gives "0.00". Other results come from
     * String.valueOf and are not padded, so 10.0 gives "10.0".
     */
    private String getMinPrice(List<GoodMenuBean> list) {
        if (EmptyUtils.isEmptyList(list)) {
            return "0.00";
        }
        // Seeding with the first element makes a one-item list return its own price.
        double min = list.get(0).price;
        for (GoodMenuBean bean : list) {
            if (min > bean.price) {
                min = bean.price;
            }
        }
        return String.valueOf(min);
    }
}
