/*
 * Shows skill cards from SkillsItemBean items in item_skills_item4, setting the title and
 * description as text and loading the bean's image resource as the card background.
 */
package com.example.administrator.dmtest.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.bean.SkillsItemBean;
import com.zgg.commonlibrary.glide.GlideHelper;

import java.util.List;

public class SkillsItem4Adapter extends BaseQuickAdapter<SkillsItemBean,BaseViewHolder> {
    public SkillsItem4Adapter(List<SkillsItemBean> data) {
        super(R.layout.item_skills_item4, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkillsItemBean item) {
        helper.setText(R.id.tv_title,item.title);
        helper.setText(R.id.tv_des,item.des);
        // imgRes goes through loadResImage, the resource loader ShareAdapter also uses, not the
        // string-based loadImage.
        GlideHelper.loadResImage(mContext,(ImageView)helper.getView(R.id.iv_bg),item.imgRes);
    }
}
