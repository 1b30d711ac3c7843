/*
 * Shows string options as radio rows where a tap selects one row. The chosen adapter position
 * lives in last. The click handler updates it, reports it through the optional OnButtonClick and
 * rebinds all rows; each bind checks a row only when its position equals last.
 */
package com.example.administrator.dmtest.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;

public class SelectItemAdapter extends BaseRecyclerAdapter<String, SelectItemAdapter.SelectViewHolder> {
    /**
     * -1 means nothing is selected; the second constructor can start from a given index instead.
     */
    private int last = -1;
    private OnButtonClick onButtonClick;
    /**
     * Fixed at construction; when true, every row gets the selector_appointment background.
     */
    private boolean isAppointment;

    public SelectItemAdapter(Context context) {
        super(context);
    }

    public SelectItemAdapter(Context context, int lastSelect, boolean isAppointment) {
        super(context);
        this.last = lastSelect;
        this.isAppointment = isAppointment;
    }

    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    /**
     * Does not rebind, so rows already on screen keep their check state until they are next bound.
     */
    public void setLast(int last) {
        this.last = last;
    }

    @Override
    public SelectViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_select, parent, false);
        return new SelectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SelectViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.rbTitle.setText(getItem(holder.getAdapterPosition()));
        holder.rbTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected changes nothing. With last at 1,
                // tapping row 3 checks it, sets last to 3, reports 3, and rebinds so row 1 is
                // unchecked.
                if (last != holder.getAdapterPosition()) {
                    holder.rbTitle.setChecked(true);
                    last = holder.getAdapterPosition();
                    if (onButtonClick != null) {
                        onButtonClick.onClick(holder.getAdapterPosition());
                    }
                    notifyDataSetChanged();
                }
            }
        });
        holder.rbTitle.setChecked(last == holder.getAdapterPosition() ? true : false);
        holder.rbTitle.setTypeface(Typeface.DEFAULT);
        if (isAppointment) {
            holder.rbTitle.setBackground(mContext.getDrawable(R.drawable.selector_appointment));
        }
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    /**
     * 选中回调事件
     */
    public interface OnButtonClick {
        /**
         * Called only when a tap changes the selection, with the adapter position of the newly
         * chosen row.
         */
        void onClick(int position);
    }

    class SelectViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rb_title)
        RadioButton rbTitle;

        public SelectViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
