/*
 * Lists collected circles with an icon, a title and a checkbox, where at most one row shows as
 * checked. selectItem holds that row's position, and each bind checks the box only on the row
 * whose adapter position equals it. A click on a box goes to an OnItemClickListener with the row's
 * position and item; the caller can then pass a new choice to setSelectItem, which stores it and
 * redraws every row.
 */
package com.example.administrator.dmtest.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.example.administrator.dmtest.bean.SquareCollectBean;
import com.zgg.commonlibrary.glide.GlideHelper;

/**
 * 广场页面圈子收藏列表
 */

public class SquareCollectAdapter extends BaseRecyclerAdapter<SquareCollectBean, SquareCollectAdapter.ViewHolder> {

    /**
     * -1 equals no adapter position, so nothing is checked until setSelectItem is called.
     */
    private int selectItem = -1;

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
        // Redrawing all rows lets the previously checked box clear as the new one fills in; moving
        // from 1 to 3 updates both rows.
        notifyDataSetChanged();
    }


    public SquareCollectAdapter(Context context) {
        super(context);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {//设置接口的点击事件
        void onCheckboxClick(int position, SquareCollectBean bean);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_square_collect, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SquareCollectBean bean = getItem(position);
        GlideHelper.loadImage(mContext, holder.ivIcon, bean.img);
        holder.tvName.setText(bean.title);

        // Set on every bind from a comparison with the holder's adapter position, so a recycled
        // checkbox never keeps an old state.
        holder.cbChoice.setChecked(selectItem == holder.getAdapterPosition());

        // The position is read when the box is clicked, not captured at bind time, so the listener
        // gets the row's current place in the list.
        holder.cbChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onCheckboxClick(holder.getAdapterPosition(), getItem(holder.getAdapterPosition()));
                }
            }
        });
    }

    @Override
    protected boolean useItemAnimation() {
        return true;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        ImageView ivIcon;
        CheckBox cbChoice;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
