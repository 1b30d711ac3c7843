/*
 * Binds ArticleDetailBean items into article rows that show a title, detail text, like and comment
 * counts, and a cover image. onCreateViewHolder inflates one row layout whose views ButterKnife
 * binds into ViewHolder. onBindViewHolder then overwrites all five views on each bind, so a
 * recycled row keeps no value from its earlier item.
 */
package com.example.administrator.dmtest.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.example.administrator.dmtest.bean.ArticleDetailBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zgg.commonlibrary.glide.GlideHelper;

public class ZoneArticleAdapter extends BaseRecyclerAdapter<ArticleDetailBean, ZoneArticleAdapter
        .ViewHolder> {

    public ZoneArticleAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_zone_article, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ArticleDetailBean item = getItem(position);
        // autograph is shown as the detail text; dzcount and plcount fill the like and comment
        // counts.
        holder.tvDetail.setText(item.autograph);
        holder.tvTitle.setText(item.title);
        holder.tvLike.setText(item.dzcount);
        holder.tvMessage.setText(item.plcount);

        // Typefaces are reset to the default on every bind.
        holder.tvLike.setTypeface(Typeface.DEFAULT);
        holder.tvTitle.setTypeface(Typeface.DEFAULT);
        holder.tvMessage.setTypeface(Typeface.DEFAULT);
        holder.tvDetail.setTypeface(Typeface.DEFAULT);

        String cover = item.cover;
        // The cover loads on every bind with no empty check, so GlideHelper decides what an empty
        // or null URL shows.
        GlideHelper.loadImage(mContext, holder.ivPic, cover);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_pic)
        RoundedImageView ivPic;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.tv_message)
        TextView tvMessage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    protected boolean useItemAnimation() {
        return true;
    }
}
