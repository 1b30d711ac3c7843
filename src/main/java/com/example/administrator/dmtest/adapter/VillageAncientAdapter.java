/*
 * Binds VillageBean items into item_skills_item4 cards. Each card gets its title text and a
 * background image loaded from the item's url field.
 */
package com.example.administrator.dmtest.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.bean.VillageBean;
import com.zgg.commonlibrary.glide.GlideHelper;

import java.util.List;

/**
 * Village category cards: title over a picture resource (VillageBean.url is a resource id).
 */
public class VillageAncientAdapter extends BaseQuickAdapter<VillageBean, BaseViewHolder> {
    public VillageAncientAdapter(List<VillageBean> data) {
        super(R.layout.item_skills_item4, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VillageBean item) {
        helper.setText(R.id.tv_title, item.title);
        // url goes to loadResImage rather than loadImage, so it is loaded as a resource, not
        // fetched from the network.
        GlideHelper.loadResImage(mContext, (ImageView) helper.getView(R.id.iv_bg), item.url);
    }
}
