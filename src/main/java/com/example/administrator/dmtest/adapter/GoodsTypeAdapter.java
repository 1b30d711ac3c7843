/*
 * Binds GoodsBean rows to item_goods_type cards showing title, description and the first home
 * image. It uses the same bean as the priced goods list, but this layout has no price view.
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
import com.zgg.commonlibrary.glide.GlideHelper;
import com.zgg.commonlibrary.utils.EmptyUtils;
import com.zgg.commonlibrary.utils.ImgUrlUtils;

import java.util.List;

public class GoodsTypeAdapter extends BaseQuickAdapter<GoodsBean,BaseViewHolder> {
    public GoodsTypeAdapter(List<GoodsBean> list) {
        super(R.layout.item_goods_type,list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GoodsBean item) {
        TextView tvDes = helper.getView(R.id.tv_des);
        TextView tvTitle = helper.getView(R.id.tv_title);
        ImageView ivPic = helper.getView(R.id.iv_pic);
        tvDes.setTypeface(Typeface.DEFAULT);
        tvTitle.setTypeface(Typeface.DEFAULT);
        tvDes.setText(item.describes);
        tvTitle.setText(item.name);
        // Only the first URL that ImgUrlUtils.getFirstUrl picks from homeImg is loaded.
        GlideHelper.loadImage(mContext,ivPic, ImgUrlUtils.getFirstUrl(item.homeImg));
    }
    /**
     * Returns "0.00" for an empty list, otherwise the smallest price through String.valueOf; for
     * example, prices 8.0 and 5.5 give "5.5".
     */
    private String getMinPrice(List<GoodMenuBean> list) {
        if (EmptyUtils.isEmptyList(list)) {
            return "0.00";
        }
        double min = list.get(0).price;
        for (GoodMenuBean bean : list) {
            if (min > bean.price) {
                min = bean.price;
            }
        }
        return String.valueOf(min);
    }
}
