/*
 * Backs a list of SkillsItemBean rows inflated from item_skills_item1; convert sets nothing, so
 * each row shows only what that layout itself contains.
 */
package com.example.administrator.dmtest.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.bean.SkillsItemBean;

import java.util.List;

public class SkillsItem1Adapter extends BaseQuickAdapter<SkillsItemBean,BaseViewHolder> {
    public SkillsItem1Adapter(List<SkillsItemBean> data) {
        super(R.layout.item_skills_item1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkillsItemBean item) {

    }
}
