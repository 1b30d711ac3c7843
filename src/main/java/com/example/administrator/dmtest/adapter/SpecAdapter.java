/*
 * Lists text options and highlights at most one of them. selectPosition names the highlighted row,
 * and every bind paints that row with viewColor and any other row white. Setting a new selection
 * redraws the whole list so the old highlight goes away too.
 */
package com.example.administrator.dmtest.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;

public class SpecAdapter extends BaseRecyclerAdapter<String, SpecAdapter.ViewHolder> {

    /**
     * -1 matches no adapter position, so no row is highlighted until a selection is set.
     */
    private int selectPosition = -1;

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // A full refresh is used because both the old and the new row must repaint; going from
        // selectPosition 2 to 5, rows 2 and 5 both change colour.
        notifyDataSetChanged();
    }

    public SpecAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spec, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        String s = getItem(position);
        holder.tvTitle.setText(s);
        if (selectPosition == position) {
            // Both branches set a colour, so a recycled row never keeps the highlight from a row
            // it showed before.
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.viewColor));
        }else {
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }

    @Override
    protected boolean useItemAnimation() {
        return true;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
