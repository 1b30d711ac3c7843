/*
 * Binds HomeArticleDetailBean rows with a title from a separate list of strings, content text, and
 * one image taken from a possibly comma-separated url. The title list runs parallel to the data
 * and is indexed by adapter position. startAnim spaces out the rows' entry animations in time.
 */
package com.example.administrator.dmtest.adapter;

import android.animation.Animator;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.bean.HomeArticleDetailBean;
import com.zgg.commonlibrary.glide.GlideHelper;

import java.util.List;

public class HomeArticleAdapter extends BaseQuickAdapter<HomeArticleDetailBean,BaseViewHolder> {
    /**
     * Title list parallel to the data: row n shows titles.get(n), so it must hold at least as many
     * entries as the data list.
     */
    private List<String> list;
    public HomeArticleAdapter(List<HomeArticleDetailBean> list, List<String> titles) {
        super(R.layout.item_home_article,list);
        this.list = titles;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeArticleDetailBean item) {
        helper.setText(R.id.tv_title,list.get(helper.getAdapterPosition()));
        helper.setText(R.id.tv_content,item.content);
        helper.setTypeface(Typeface.DEFAULT,R.id.tv_content);
        String url = item.url;
        if (!TextUtils.isEmpty(url)) {
            // For "a.jpg,b.jpg" only "a.jpg" is loaded; a url with no comma is loaded whole.
            if (url.contains(",")) {
                GlideHelper.loadImage(mContext,(ImageView) helper.getView(R.id.iv_pic), url.split(",")[0]);
            }else {
                GlideHelper.loadImage(mContext,(ImageView) helper.getView(R.id.iv_pic), url);
            }
        } else {
            // With no url the ImageView is cleared, so a recycled row does not keep the previous
            // item's picture or receive its pending load.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_pic));
        }
        // Each bind restores full opacity, wherever an entry animation left the view.
        helper.itemView.setAlpha(1);
    }
    @Override
    protected void startAnim(Animator anim, int index) {
        super.startAnim(anim, index);
        if (index < getData().size()) {
            // Each index adds 1500 ms of delay: index 0 starts at once and index 2 after 3000 ms.
            // Indexes at or past getData().size() keep the delay the base class set.
            anim.setStartDelay(index * 1500);
        }
    }

}
