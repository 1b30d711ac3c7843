/*
 * Shows one list of CityBean names and highlights a single chosen row through its background and
 * text colour. selectPosition holds the chosen index. setSelectPosition moves it and redraws every
 * row. loadData resets it to -1, so a highlight from the previous list never lands on a row of the
 * new one.
 */
package com.example.administrator.dmtest.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.zgg.commonlibrary.bean.CityBean;

import java.util.List;

/**
 * One level of the city picker (provinces or their cities); the picked row is highlighted.
 */
public class CityAdapter extends BaseRecyclerAdapter<CityBean, CityAdapter.ViewHolder> {
    /**
     * -1 matches no row, because positions start at 0.
     */
    private int selectPosition = -1;

    public CityAdapter(Context context) {
        super(context);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    public void loadData(List<? extends CityBean> data) {
        // Reset before the superclass stores the new data, so the first bind of the new list
        // already sees no selection.
        selectPosition = -1;
        super.loadData(data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.tvTitle.setText(getItem(position).name);
        // Both branches set colours, which also clears a highlight left on a recycled view. The
        // selected row gets the viewColor background and color_main text. Every other row gets
        // white and black.
        boolean selected = selectPosition == position;
        holder.llItem.setBackgroundColor(mContext.getResources().getColor(selected ? R.color.viewColor : R.color.white));
        holder.tvTitle.setTextColor(mContext.getResources().getColor(selected ? R.color.color_main : R.color.black));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        LinearLayout llItem;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            llItem = itemView.findViewById(R.id.ll_item);
        }
    }
}
