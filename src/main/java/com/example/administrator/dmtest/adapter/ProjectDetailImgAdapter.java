/*
 * Shows a list of image sources, one per item_proj_detail_img row, each loaded into iv_content
 * through GlideHelper.
 */
package com.example.administrator.dmtest.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.dmtest.R;
import com.zgg.commonlibrary.glide.GlideHelper;

import java.util.List;

/**
 * 项目详情图片adapter
 */

public class ProjectDetailImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ProjectDetailImgAdapter(List<String> data) {
        super(R.layout.item_proj_detail_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_content);
        GlideHelper.loadImage(mContext, imageView, item);
    }
}
