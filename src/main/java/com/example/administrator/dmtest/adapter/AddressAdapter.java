/*
 * Binds address rows for a RecyclerView. Each row shows the receiver name, the phone and a joined
 * address, and forwards row taps, edit, delete and default-checkbox taps to two optional listeners
 * by adapter position. The default flag is each AddressBean's sort field: 1 means default, 0 means
 * not. On a checkbox tap the adapter rewrites that flag on every item itself before it tells the
 * listener, so the host only has to persist the change.
 */
package com.example.administrator.dmtest.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.example.administrator.dmtest.bean.AddressBean;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * Address rows with swipe-to-delete; checking one makes it the default (sort 1).
 */
public class AddressAdapter extends BaseRecyclerAdapter<AddressBean, AddressAdapter.ViewHolder> {
    private OnRecyclerViewItemClickListener onItemClickListener;
    private OnAddressChangeListener listener;

    public AddressAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setListener(OnAddressChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AddressBean item = getItem(position);
        holder.tvName.setText(item.receiverName);
        holder.tvPhone.setText(item.receiverMobile);
        // Missing parts become empty strings through text(), so a null district never shows as
        // "null". The parts are joined with no separator.
        holder.tvAddress.setText(text(item.receiverState) + text(item.receiverCity) + text(item.receiverDistrict)
                + text(item.receiverAddress));
        holder.cbChoice.setChecked(item.sort == 1);
        holder.llItem.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(holder.getAdapterPosition());
        });
        holder.cbChoice.setOnClickListener(v -> {
            // The position is read when the click happens, not captured at bind time, because
            // later inserts or removals shift the row.
            int p = holder.getAdapterPosition();
            // Tapping the current default would let the CheckBox uncheck itself. Re-checking it
            // and returning keeps one default and skips the listener.
            if (getItem(p).sort == 1) {
                holder.cbChoice.setChecked(true);
                return;
            }
            // Makes position p the only item with sort 1. For example, with three items and p = 2
            // the sorts become 0, 0, 1. notifyDataSetChanged then rebinds every checkbox from
            // these values.
            for (int i = 0; i < getItemCount(); i++) getItem(i).sort = i == p ? 1 : 0;
            notifyDataSetChanged();
            if (listener != null) listener.onChecked(p);
        });
        holder.ivEdit.setOnClickListener(v -> {
            if (listener != null) listener.onEdit(holder.getAdapterPosition());
        });
        holder.tvDelete.setOnClickListener(v -> {
            ((SwipeMenuLayout) holder.itemView).smoothClose();
            if (listener != null) listener.onDelete(holder.getAdapterPosition());
        });
    }

    /**
     * Null-safe concatenation helper used for the address parts.
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int position);
    }

    public interface OnAddressChangeListener {
        void onEdit(int po);

        void onChecked(int po);

        void onDelete(int po);
    }

    /**
     * Caches the row's child views once per inflated layout, so rebinding does not repeat the
     * findViewById calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        View llItem, ivEdit, tvDelete;
        TextView tvName, tvPhone, tvAddress;
        CheckBox cbChoice;

        ViewHolder(View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.ll_item);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            tvAddress = itemView.findViewById(R.id.tv_address);
            cbChoice = itemView.findViewById(R.id.cb_choice);
            ivEdit = itemView.findViewById(R.id.iv_edit);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }
    }
}
