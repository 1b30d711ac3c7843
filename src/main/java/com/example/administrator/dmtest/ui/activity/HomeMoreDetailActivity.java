/*
 * Shows the name, location and phone of one home-page entry passed in the "item" intent extra,
 * under the fixed title "详情".
 */
package com.example.administrator.dmtest.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.bean.HomeMoreResultBean;

public class HomeMoreDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    HomeMoreResultBean item;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_more_detail);

    }

    @Override
    protected void initData() {
        setTitle("详情");
        item =(HomeMoreResultBean) getIntent().getSerializableExtra("item");
        // Without the extra, the text views keep their layout defaults.
        if(item != null){
            // Wraps the name in dashes, so a name "X" shows as "-X-".
            tvTitle.setText("-"+item.getSname()+"-");
            tvDes.setText(item.getSlocation());
            tvPhone.setText(item.getPhone());
        }
    }
}
