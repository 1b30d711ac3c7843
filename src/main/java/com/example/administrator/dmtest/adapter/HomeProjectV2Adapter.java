/*
 * Binds HomeProjectBean items to item_home_project2 tiles. convert splits each name across two
 * title views, loads productImage into iv_pic through GlideHelper, and resets both titles to the
 * default typeface.
 */
package com.example.administrator.dmtest.adapter;

import android.graphics.Typeface;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.bean.HomeProjectBean;
import com.zgg.commonlibrary.glide.GlideHelper;

import java.util.List;

/**
 * 首页品质项目
 */
public class HomeProjectV2Adapter extends BaseQuickAdapter<HomeProjectBean, BaseViewHolder> {
    public HomeProjectV2Adapter(List<HomeProjectBean> data) {
        super(R.layout.item_home_project2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeProjectBean item) {
        String title = item.name;
        // name must not be null. A name longer than five characters is split after the fifth:
        // "ABCDEFG" gives " ABCDE" and "  FG". A shorter name uses only the first line.
        if (title.length() > 5) {
            helper.setText(R.id.tv_title, " " + title.substring(0, 5));
            helper.setText(R.id.tv_title_2, "  " + title.substring(5));
            // Set on every bind because a recycled row may arrive with this view hidden.
            helper.setVisible(R.id.tv_title_2, true);
        } else {
            helper.setText(R.id.tv_title, " " + title);
            helper.setVisible(R.id.tv_title_2, false);
        }
        ImageView imageView = helper.getView(R.id.iv_pic);
        GlideHelper.loadImage(mContext, imageView, item.productImage);
        helper.setTypeface(R.id.tv_title, Typeface.DEFAULT);
        helper.setTypeface(R.id.tv_title_2, Typeface.DEFAULT);
    }
}
