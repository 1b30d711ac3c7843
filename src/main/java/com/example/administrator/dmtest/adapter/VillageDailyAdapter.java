/*
 * Binds HomeArticleBean items into item_village_daily rows: a cover image through GlideHelper, the
 * title, the creation time formatted by TimeUtils.getTime, and the like count.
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
import com.zgg.commonlibrary.utils.EmptyUtils;
import com.zgg.commonlibrary.utils.TimeUtils;

import java.util.List;

/**
 * Village daily articles: cover, title, date and like count.
 */
public class VillageDailyAdapter extends BaseQuickAdapter<HomeArticleBean, BaseViewHolder> {
    public VillageDailyAdapter(List<HomeArticleBean> data) {
        super(R.layout.item_village_daily, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeArticleBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_time = helper.getView(R.id.tv_time);
        // Forcing Typeface.DEFAULT on every bind overrides any font applied when the row was
        // inflated and keeps recycled rows consistent.
        tv_title.setTypeface(Typeface.DEFAULT);
        tv_time.setTypeface(Typeface.DEFAULT);
        GlideHelper.loadImage(mContext, (ImageView) helper.getView(R.id.iv_pic), item.getCover());
        tv_title.setText(item.getTitle());
        tv_time.setText(TimeUtils.getTime(item.getCreate_time()));
        String dzcount = item.getDzcount();
        // An empty like count is shown as "0" rather than as a blank label.
        helper.setText(R.id.tv_like, EmptyUtils.isEmptyString(dzcount) ? "0" : dzcount);
    }
}
