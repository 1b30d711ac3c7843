/*
 * Shows a list of image address strings, one per row. onCreateViewHolder inflates item_show_image
 * and wraps it in a ShowImageHolder, whose constructor binds iv_image through ButterKnife.
 * onBindViewHolder then loads the string at the row's position into that view with Glide.
 */
package com.example.administrator.dmtest.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.zgg.commonlibrary.glide.GlideHelper;

/**
 * 展示图片的adapter
 */

public class ShowImageAdapter extends BaseRecyclerAdapter<String, ShowImageAdapter.ShowImageHolder> {
    public ShowImageAdapter(Context context) {
        super(context);
    }

    @Override
    public ShowImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_show_image, parent, false);
        return new ShowImageHolder(view);
    }

    @Override
    public void onBindViewHolder(ShowImageHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        GlideHelper.loadImage(mContext, holder.iv_image, getItem(position));

    }

    @Override
    protected boolean useItemAnimation() {
        // Returns false, unlike SpecAdapter and the two square adapters, which return true to the
        // same base hook.
        return false;
    }
    class ShowImageHolder extends RecyclerView.ViewHolder {

        /**
         * Left non-private so the binding class in the same package can assign it directly.
         */
        ImageView iv_image;

        public ShowImageHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
