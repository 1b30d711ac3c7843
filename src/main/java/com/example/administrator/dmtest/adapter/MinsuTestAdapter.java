/*
 * Lists a test question's options as radio rows, with at most one checked. The selected index is
 * set from outside through setSelectNum, and each bind compares the row's adapter position with it
 * to set both the check and the tick image.
 */
package com.example.administrator.dmtest.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.example.administrator.dmtest.bean.TestBean;

/**
 * 测试选项adapter
 */
public class MinsuTestAdapter extends BaseRecyclerAdapter<TestBean.OptionBean, MinsuTestAdapter.ViewHolder> {
    /**
     * The initial -1 matches no valid row index, so no option starts checked.
     */
    private int selectNum = -1;

    public int getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
        // Rebinds every row so the previously checked row is unchecked as well.
        notifyDataSetChanged();
    }

    public MinsuTestAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_minsu_test, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TestBean.OptionBean test = getItem(position);
        holder.tvText.setText(test.name);
        // The check and the tick are both written on every bind because holders are recycled. With
        // selectNum 2, row 2 is checked with ivYes VISIBLE, and all other rows are unchecked with
        // ivYes GONE.
        holder.tvText.setChecked(holder.getAdapterPosition() == selectNum ? true : false);
        holder.ivYes.setVisibility(holder.getAdapterPosition() == selectNum ? View.VISIBLE : View.GONE);
    }

    @Override
    protected boolean useItemAnimation() {
        return true;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rb_question_item)
        RadioButton tvText;
        @BindView(R.id.iv_yse)
        ImageView ivYes;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
