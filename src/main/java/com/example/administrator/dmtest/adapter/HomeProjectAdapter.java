/*
 * Binds HomeProjectBean rows to item_home_project cards: name goes into tv_address, descriptions
 * into tv_title, the numeric typeId as text into tv_type, and productImage is loaded into a
 * ParallaxImageView.
 */
package com.example.administrator.dmtest.adapter;

import android.graphics.Typeface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.bean.HomeProjectBean;
import com.zgg.commonlibrary.glide.GlideHelper;

import java.util.List;

import martinbzdqsm.com.parallaxscrollimageview_master.ParallaxImageView;

public class HomeProjectAdapter extends BaseQuickAdapter<HomeProjectBean,BaseViewHolder> {
    public HomeProjectAdapter(List<HomeProjectBean> list) {
        super(R.layout.item_home_project,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeProjectBean item) {
        helper.setText(R.id.tv_address,item.name);
        helper.setText(R.id.tv_title,item.descriptions);
        // Adding "" turns typeId into its decimal text, so 3 shows as "3"; an int passed straight
        // to setText would be read as a string resource id.
        helper.setText(R.id.tv_type,item.typeId+"");
        ParallaxImageView ivPic = helper.getView(R.id.iv_pic);
        GlideHelper.loadImage(mContext, ivPic,item.productImage);
        helper.setTypeface(Typeface.DEFAULT,R.id.tv_address);
        helper.setTypeface(Typeface.DEFAULT,R.id.tv_title);
        // tv_end_date only gets its typeface in this method; no text is set on it here.
        helper.setTypeface(Typeface.DEFAULT,R.id.tv_end_date);
        helper.setTypeface(Typeface.DEFAULT,R.id.tv_type);

    }
}
