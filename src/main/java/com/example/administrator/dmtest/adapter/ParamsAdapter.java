/*
 * Fills item_params rows from ParamsBean entries, copying brand into tv_brand and shop into
 * tv_shop and nothing else.
 */
package com.example.administrator.dmtest.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.dmtest.R;
import com.zgg.commonlibrary.bean.ParamsBean;

import java.util.List;

public class ParamsAdapter extends BaseQuickAdapter<ParamsBean, BaseViewHolder> {

    /**
     * data supplies the rows; each entry becomes one item_params row.
     */
    public ParamsAdapter(List<ParamsBean> data) {
        super(R.layout.item_params, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParamsBean item) {
        helper.setText(R.id.tv_brand, item.brand);
        helper.setText(R.id.tv_shop, item.shop);
    }
}
