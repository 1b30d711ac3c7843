/*
 * Renders article rows from HomeArticleBean items in item_skills_item3: the cover goes into the
 * picture view, and the title and the creation time, formatted through TimeUtils.getTime, go into
 * the two text views.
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

public class SkillsItem3Adapter extends BaseQuickAdapter<HomeArticleBean,BaseViewHolder> {
    public SkillsItem3Adapter(List<HomeArticleBean> data) {
        super(R.layout.item_skills_item3,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeArticleBean item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvTime = helper.getView(R.id.tv_time);
        // Both text views are forced back to the default typeface each time a row is bound,
        // whatever style the layout or an earlier bind gave them.
        tvTitle.setTypeface(Typeface.DEFAULT);
        tvTime.setTypeface(Typeface.DEFAULT);
        GlideHelper.loadImage(mContext,(ImageView)helper.getView(R.id.iv_pic),item.getCover());
        tvTitle.setText(item.getTitle());
        tvTime.setText(TimeUtils.getTime(item.getCreate_time()));
    }
}
