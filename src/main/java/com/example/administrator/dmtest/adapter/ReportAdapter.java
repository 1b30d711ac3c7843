/*
 * Lists string entries as rows and highlights one chosen row. setSelectPosition stores the index
 * and rebinds everything. Each bind compares the bind position with it: the chosen row gets the
 * viewColor background without a divider, and every other row gets a white background with a
 * visible divider.
 */
package com.example.administrator.dmtest.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;

public class ReportAdapter extends BaseRecyclerAdapter<String, ReportAdapter.ViewHolder> {
    /**
     * The initial -1 matches no row, so nothing is highlighted until setSelectPosition is called.
     */
    private int selectPosition = -1;

    public ReportAdapter(Context context) {
        super(context);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // A full rebind is needed so the previously highlighted row is reset too.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        String month = getItem(position);
        holder.tvTitle.setText(month);
        holder.tvTitle.setTypeface(Typeface.DEFAULT);
        // Compares the bind position, whereas the other selectable adapters here use
        // getAdapterPosition. With selectPosition 4, only row 4 gets viewColor and loses its
        // divider. Both branches set the background and the divider because holders are recycled.
        if (selectPosition == position) {
            holder.ll_item.setBackgroundColor(mContext.getResources().getColor(R.color.viewColor));
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
            holder.ll_item.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }

    @Override
    protected boolean useItemAnimation() {
        return true;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;
        @BindView(R.id.line)
        View line;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
