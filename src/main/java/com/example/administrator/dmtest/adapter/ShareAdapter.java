/*
 * Fills a list of share choices: each ShareBean becomes one row of the item_share layout, with its
 * drawable resource loaded into the picture view and its title set as text. The quick-adapter base
 * inflates the rows and calls convert once for each bound item.
 */
package com.example.administrator.dmtest.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.bean.ShareBean;
import com.zgg.commonlibrary.glide.GlideHelper;

import java.util.List;

public class ShareAdapter extends BaseQuickAdapter<ShareBean,BaseViewHolder> {


    public ShareAdapter(List<ShareBean> data) {
        super(R.layout.item_share,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareBean item) {
        GlideHelper.loadResImage(mContext,(ImageView)helper.getView(R.id.iv_pic),item.res);
        helper.setText(R.id.tv_title,item.title);
    }
}
