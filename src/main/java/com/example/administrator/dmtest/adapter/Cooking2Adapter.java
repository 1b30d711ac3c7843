/*
 * Binds HomeArticleBean items into item_village_daily rows through BaseQuickAdapter, which calls
 * convert for each row with that row's holder and bean. The cover, title and formatted creation
 * time come from the bean, and the like count falls back to 0 when it is empty.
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
import com.zgg.commonlibrary.utils.ArithUtils;
import com.zgg.commonlibrary.utils.EmptyUtils;
import com.zgg.commonlibrary.utils.TimeUtils;

import java.util.List;

public class Cooking2Adapter extends BaseQuickAdapter<HomeArticleBean, BaseViewHolder> {
    public Cooking2Adapter(List<HomeArticleBean> articleBeanList) {
        super(R.layout.item_village_daily, articleBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeArticleBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_like = helper.getView(R.id.tv_like);
        TextView tv_message = helper.getView(R.id.tv_comment);
        TextView tv_look = helper.getView(R.id.tv_look);

        tv_title.setTypeface(Typeface.DEFAULT);
        tv_time.setTypeface(Typeface.DEFAULT);
        GlideHelper.loadImage(mContext, (ImageView) helper.getView(R.id.iv_pic), item.getCover());
        tv_title.setText(item.getTitle());
        tv_time.setText(TimeUtils.getTime(item.getCreate_time()));
        // The comment count is the constant 3 for every row.
        tv_message.setText(String.valueOf(3));
        String dzcount = item.getDzcount();
        if (!EmptyUtils.isEmptyString(dzcount)) {
            tv_like.setText(dzcount);
        } else {
            tv_like.setText("0");
        }
        // Also independent of the item: Math.pow(3, 3.0) is 27.0, which is passed with 0.5 to
        // ArithUtils.mul, cast to int, and then has 16 added.
        tv_look.setText(String.valueOf((int) ArithUtils.mul(Math.pow(3, 3.0), 0.5) + 16));
    }
}
