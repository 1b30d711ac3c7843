/*
 * Binds a home goods list with two row types. Type 0 is a goods card with a gradient price, ad
 * text, title and icon; type 1 is a "more" row holding one text view. BaseMultiItemQuickAdapter
 * takes each GoodsBean's item type to choose the layout registered in the constructor. For type 0,
 * getMinPrice supplies the lowest combo price.
 */
package com.example.administrator.dmtest.adapter;

import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.bean.GoodMenuBean;
import com.example.administrator.dmtest.bean.GoodsBean;
import com.example.administrator.dmtest.widget.GradientTextView;
import com.zgg.commonlibrary.glide.GlideHelper;
import com.zgg.commonlibrary.utils.EmptyUtils;
import com.zgg.commonlibrary.utils.ImgUrlUtils;

import java.util.List;

public class HomeGoodsAdapter extends BaseMultiItemQuickAdapter<GoodsBean,BaseViewHolder> {
    public HomeGoodsAdapter(List<GoodsBean> list) {
        super(list);
        // Types 0 and 1 are the only ones given layouts here; a bean reporting any other type has
        // none registered.
        addItemType(0, R.layout.item_home_goods);
        addItemType(1,R.layout.layout_home_goods_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        // Switching on the holder's view type means each branch only looks up ids that exist in
        // its own layout; any other type binds nothing.
        switch (helper.getItemViewType()) {
            case 0:
                GradientTextView gtPrice = helper.getView(R.id.gt_price);
                ImageView ivIcon = helper.getView(R.id.iv_icon);
                TextView tvAd = helper.getView(R.id.tv_ad);
                TextView tvMin = helper.getView(R.id.tv_min);
                TextView tvTitle = helper.getView(R.id.tv_title);
                gtPrice.setmColorList(new int[]{0xffd843c9,0xffff7a7a});
                tvMin.setTypeface(Typeface.DEFAULT);
                gtPrice.setTypeface(Typeface.DEFAULT);
                tvAd.setTypeface(Typeface.DEFAULT);
                tvTitle.setTypeface(Typeface.DEFAULT);
                // The displayed price is the lowest entry in comboVos, or "0.00" when that list is
                // empty.
                gtPrice.setText(getMinPrice(item.comboVos));
                tvAd.setText(item.describes);
                tvTitle.setText(item.name);
                GlideHelper.loadImage(mContext,ivIcon, ImgUrlUtils.getFirstUrl(item.homeImg));
                break;
            case 1:
                ((TextView)helper.getView(R.id.tv_more)).setTypeface(Typeface.DEFAULT);
                break;
        }
    }
    /**
     * Scan seeded with the first price: 15.0, 12.0 and 18.0 return "12.0". The result is
     * String.valueOf output, not padded to two decimals.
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
