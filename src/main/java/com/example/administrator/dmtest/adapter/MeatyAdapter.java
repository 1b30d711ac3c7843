/*
 * Adapts SkillsItemBean items to rows inflated from item_meaty. convert writes nothing into the
 * row, so every item shows the layout exactly as declared.
 */
package com.example.administrator.dmtest.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.bean.SkillsItemBean;

import java.util.List;

public class MeatyAdapter extends BaseQuickAdapter<SkillsItemBean, BaseViewHolder>{
    public MeatyAdapter(List<SkillsItemBean> data) {
        super(R.layout.item_meaty, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkillsItemBean item) {

    }
}
