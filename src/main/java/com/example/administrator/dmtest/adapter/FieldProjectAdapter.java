/*
 * Shows HomeProjectBean items in a RecyclerView as item_home_project rows. onCreateViewHolder
 * inflates a row and binds its views through the holder. onBindViewHolder copies the bean's
 * description, name, counts and shop name into text views. It then loads the first product image,
 * or clears the image view when there is none.
 */
package com.example.administrator.dmtest.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.example.administrator.dmtest.bean.HomeProjectBean;
import com.zgg.commonlibrary.glide.GlideHelper;

import martinbzdqsm.com.parallaxscrollimageview_master.ParallaxImageView;

public class FieldProjectAdapter extends BaseRecyclerAdapter<HomeProjectBean, FieldProjectAdapter.ViewHolder> {

    public FieldProjectAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_project, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        HomeProjectBean state = this.getItem(position);
        holder.tvTitle.setText(state.descriptions);
        holder.tvAddress.setText(state.name);
        holder.tvLike.setText(state.collectionNum);
        holder.tvMessage.setText(state.commentNum);
        holder.tvType.setText(state.shopName);
        String pic = state.productImage;
        // With a null productImage no load happens, so the image view is cleared instead.
        if (pic != null) {
            // only the first of several comma-separated images is shown
            if (pic.contains(",")) {
                // For example, "a.jpg,b.jpg" gives "a.jpg"; a value without a comma is used whole.
                pic = pic.split(",")[0];
            }
            GlideHelper.loadImage(mContext, holder.ivPic, pic);
        } else {
            // Clearing matters because a recycled holder would otherwise keep the picture from the
            // row it showed before.
            Glide.with(mContext).clear(holder.ivPic);
        }
        // tvLike and tvMessage keep the layout's typeface, and only these four are reset.
        holder.tvTitle.setTypeface(Typeface.DEFAULT);
        holder.tvAddress.setTypeface(Typeface.DEFAULT);
        holder.tvDate.setTypeface(Typeface.DEFAULT);
        holder.tvType.setTypeface(Typeface.DEFAULT);

    }

    @Override
    protected boolean useItemAnimation() {
        return true;
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, and each one must exist in
     * item_home_project.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvAddress;
        TextView tvTitle;
        TextView tvLike;
        TextView tvMessage;
        TextView tvDate;
        TextView tvType;

        ParallaxImageView ivPic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
