/*
 * Shows orders as item_order rows with shop name, product name, payment, order code and creation
 * time. A deal icon appears only for certain status combinations. Tapping it reports the row's
 * current adapter position to an optional OnButtonClickListener that the screen sets.
 */
package com.example.administrator.dmtest.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.example.administrator.dmtest.bean.OrderBean;
import com.zgg.commonlibrary.utils.TimeUtils;

public class OrderAdapter extends BaseRecyclerAdapter<OrderBean, OrderAdapter.ViewHolder> {
    /**
     * May stay null, and taps on the deal icon are then ignored.
     */
    private OnButtonClickListener onButtonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public OrderAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        OrderBean item = getItem(position);
        // Only tv_title and tv_com get their typeface reset; the other text views keep the one
        // from the layout.
        holder.tv_title.setTypeface(Typeface.DEFAULT);
        holder.tv_com.setTypeface(Typeface.DEFAULT);
        holder.tv_com.setText(item.productInfoName);
        holder.tv_title.setText(item.shopName);
        holder.tv_order.setText(item.num);
        holder.tv_pay_money.setText(item.payment);
        // A new click listener is attached on each bind. It reads getAdapterPosition when tapped,
        // so the position is current even if rows moved after binding.
        holder.iv_deal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    onButtonClickListener.onClick(holder.getAdapterPosition());
                }
            }
        });
        // The icon is visible when status is 3, or when status is 2 and orderShopState is 0.
        // Status 2 with orderShopState 1 hides it; status 3 shows it whatever orderShopState is.
        // Visibility is set both ways because views are recycled.
        holder.iv_deal.setVisibility((item.status == 2 && item.orderShopState == 0) || item.status == 3 ? View.VISIBLE : View.GONE);
        holder.tv_pub_time.setText(TimeUtils.dateToString(item.createTime));
        holder.tv_order.setText(item.orderCode);
    }

    @Override
    protected boolean useItemAnimation() {
        return true;
    }

    /**
     * 操作事件回调
     */
    public interface OnButtonClickListener {
        /**
         * position is the holder's adapter position, read at the moment of the tap.
         */
        void onClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order)
        TextView tv_order;
        @BindView(R.id.tv_pay_money)
        TextView tv_pay_money;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_com)
        TextView tv_com;
        @BindView(R.id.tv_pub_time)
        TextView tv_pub_time;
        @BindView(R.id.tv_use_time)
        TextView tv_use_time;
        @BindView(R.id.iv_deal)
        ImageView iv_deal;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
