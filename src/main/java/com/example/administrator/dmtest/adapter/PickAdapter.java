/*
 * Shows HomeArticleBean articles as rows with a cover image, a title and a formatted creation
 * time. convert resets both text views to the default typeface, loads getCover() into iv_pic
 * through GlideHelper, and formats getCreate_time() with TimeUtils.getTime.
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

public class PickAdapter extends BaseQuickAdapter<HomeArticleBean, BaseViewHolder> {
    public PickAdapter(List<HomeArticleBean> data) {
        super(R.layout.item_village_daily, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeArticleBean item) {
        // Both text views are looked up once per bind and reused for the typeface and text calls
        // below.
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_time = helper.getView(R.id.tv_time);
        tv_title.setTypeface(Typeface.DEFAULT);
        tv_time.setTypeface(Typeface.DEFAULT);
        GlideHelper.loadImage(mContext, (ImageView) helper.getView(R.id.iv_pic), item.getCover());
        tv_title.setText(item.getTitle());
        tv_time.setText(TimeUtils.getTime(item.getCreate_time()));
    }
}
