/*
 * Renders article rows from HomeArticleBean items in item_skills_item2, putting the cover image
 * into the picture view, the subtitle into the content text and the creation time, formatted by
 * TimeUtils.getTime, into the time text.
 */
package com.example.administrator.dmtest.adapter;

import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.bean.HomeArticleBean;
import com.zgg.commonlibrary.glide.GlideHelper;
import com.zgg.commonlibrary.utils.TimeUtils;

import java.util.List;

public class SkillsItem2Adapter extends BaseQuickAdapter<HomeArticleBean,BaseViewHolder> {
    public SkillsItem2Adapter(List<HomeArticleBean> data) {
        super(R.layout.item_skills_item2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeArticleBean item) {
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvContent = helper.getView(R.id.tv_content);
        // Both typefaces are reset to the default on every bind, so a recycled row never keeps a
        // style set on these views elsewhere.
        tvTime.setTypeface(Typeface.DEFAULT);
        tvContent.setTypeface(Typeface.DEFAULT);
        GlideHelper.loadImage(mContext,(ImageView)helper.getView(R.id.iv_pic),item.getCover());
        tvContent.setText(item.getSubtitle());
        tvTime.setText(TimeUtils.getTime(item.getCreate_time()));
    }
}
