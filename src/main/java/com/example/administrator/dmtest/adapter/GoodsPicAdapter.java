/*
 * Shows a list of image URL strings, one item_goods_pic row each, loading every URL through
 * GlideHelper.loadImageNoCenterCrop.
 */
package com.example.administrator.dmtest.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.dmtest.R;
import com.zgg.commonlibrary.glide.GlideHelper;

import java.util.List;

public class GoodsPicAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    private Context context;

    public GoodsPicAdapter(List<String> list, Context context) {
        super(R.layout.item_goods_pic,list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivPic = helper.getView(R.id.iv_pic);
        // The item itself is the URL string; the base adapter's mContext drives the load.
        GlideHelper.loadImageNoCenterCrop(mContext, ivPic,item);
    }
}
