/*
 * Shows the cured-meat screen as a vertical RecyclerView backed by MeatyAdapter, holding three
 * default-constructed SkillsItemBean objects. Nothing is fetched.
 */
package com.example.administrator.dmtest.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.MeatyAdapter;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.bean.SkillsItemBean;

import java.util.Arrays;

/**
 * The cured-meat page of the skills study tab: a fixed list.
 */
public class MeatyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meaty);
    }

    @Override
    protected void initData() {
        setTitle("腊味");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Arrays.asList returns a fixed-size list, so any add or remove on the adapter's data
        // would throw UnsupportedOperationException.
        recyclerView.setAdapter(new MeatyAdapter(Arrays.asList(new SkillsItemBean(), new SkillsItemBean(), new SkillsItemBean())));
    }
}
