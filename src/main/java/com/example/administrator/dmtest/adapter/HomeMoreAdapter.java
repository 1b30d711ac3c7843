/*
 * Lists HomeMoreResultBean entries in item_home_more rows, showing the name, location and phone
 * returned by the bean's getters. ButterKnife binds the holder's views when it is constructed, so
 * onBindViewHolder only sets text and typefaces. useItemAnimation returning true turns on the base
 * adapter's row animation.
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
import com.example.administrator.dmtest.bean.HomeMoreResultBean;

public class HomeMoreAdapter extends BaseRecyclerAdapter<HomeMoreResultBean, HomeMoreAdapter.ViewHolder> {


    public HomeMoreAdapter(Context context) {
        super(context);
    }

    @Override
    public HomeMoreAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_more, parent, false);
        return new HomeMoreAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final HomeMoreAdapter.ViewHolder holder, int position) {
        // The base class's bind runs before this row's text is filled.
        super.onBindViewHolder(holder, position);
        HomeMoreResultBean item = getItem(position);
        holder.tvTitle.setText(item.getSname());
        holder.tvDes.setText(item.getSlocation());
        holder.tvPhone.setText(item.getPhone());
        holder.tvPhone.setTypeface(Typeface.DEFAULT);
        holder.tvDes.setTypeface(Typeface.DEFAULT);
        holder.tvTitle.setTypeface(Typeface.DEFAULT);
    }

    /**
     * These fields stay non-private because the binding class in the same package writes them
     * directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_des)
        TextView tvDes;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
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
