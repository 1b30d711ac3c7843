/*
 * Shows goods orders in a RecyclerView, one item_order_goods row per GoodsOrderBean. Each row has
 * cancel, received and logistics actions, and orderStatus decides which of them are visible.
 * ButterKnife finds the views in the ViewHolder constructor. onBindViewHolder fills text from the
 * order and its orderItem and wires the three actions to the OnButtonClickListener. The isRefund
 * flag is fixed at construction and hides the logistics and received actions.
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
import com.example.administrator.dmtest.bean.GoodsOrderBean;
import com.zgg.commonlibrary.utils.TimeUtils;

public class GoodsOrderAdapter extends BaseRecyclerAdapter<GoodsOrderBean, GoodsOrderAdapter.ViewHolder> {

    private OnButtonClickListener onButtonClickListener;
    /**
     * Set only in the constructor; when it is true, status-4 orders show neither the logistics nor
     * the received button.
     */
    private boolean isRefund;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public GoodsOrderAdapter(Context context, boolean isRefund) {
        super(context);
        this.isRefund = isRefund;
    }

    @Override
    public GoodsOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_goods, parent, false);
        return new GoodsOrderAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GoodsOrderAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        GoodsOrderBean item = getItem(position);
        // orderItem must be non-null; it supplies the type name, the shop name and num.
        GoodsOrderBean.OrderItemBean orderItem = item.orderItem;
        holder.tv_title.setTypeface(Typeface.DEFAULT);
        holder.tv_com.setTypeface(Typeface.DEFAULT);
        String itemType = orderItem.iteminfoName;
        holder.tv_com.setText(itemType);
        holder.tv_title.setText(orderItem.shopName);
        // tv_order is set again to orderCode at the end of this method, and that later value is
        // what shows.
        holder.tv_order.setText(orderItem.num);
        holder.tv_pay_money.setText(item.payment);
        // All three listeners are reattached on every bind and read onButtonClickListener at tap
        // time, each reporting the holder's current adapter position.
        holder.iv_deal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    onButtonClickListener.onCancelOrder(holder.getAdapterPosition());
                }
            }
        });
        holder.tvReceived.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    onButtonClickListener.onReceived(holder.getAdapterPosition());
                }
            }
        });
        holder.tvLogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    onButtonClickListener.onLogistics(holder.getAdapterPosition());
                }
            }
        });
        // Status 2 or 3 shows the cancel icon; status 4 with isRefund false shows logistics and
        // received. For example, status 4 in a refund list shows none of the three, and any other
        // status also hides all three.
        holder.iv_deal.setVisibility((item.orderStatus == 2 || item.orderStatus == 3)?View.VISIBLE:View.GONE);
        holder.tvLogistics.setVisibility(item.orderStatus == 4 && !isRefund?View.VISIBLE:View.GONE);
        holder.tvReceived.setVisibility(item.orderStatus == 4 && !isRefund?View.VISIBLE:View.GONE);
        holder.tv_pub_time.setText(TimeUtils.dateToString(item.createTime));
        holder.tv_order.setText(item.orderCode);
    }

    /**
     * The fields stay non-private because the binding class in the same package assigns them
     * directly by name.
     */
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
        @BindView(R.id.tv_logistics)
        TextView tvLogistics;
        @BindView(R.id.tv_received)
        TextView tvReceived;
        @BindView(R.id.iv_deal)
        ImageView iv_deal;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    protected boolean useItemAnimation() {
        return true;
    }

    /**
     * Callbacks for the three row actions, each given the adapter position of the tapped row.
     */
    public interface OnButtonClickListener{
        void onCancelOrder(int position);
        void onReceived(int position);
        void onLogistics(int position);
    }
}
