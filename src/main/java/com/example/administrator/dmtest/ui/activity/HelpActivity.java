/*
 * Feeds HelpModle.BOOKS and FIGURES into an adapter for an ExpandableListView, and the adapter's
 * expand callback drives the collapse loop below.
 */
package com.example.administrator.dmtest.ui.activity;

import android.os.Bundle;
import android.widget.ExpandableListView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.MyBaseExpandableListAdapter;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.bean.HelpModle;

/**
 * Help centre: the questions of HelpModle; opening one answer closes the others.
 */
public class HelpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
    }

    @Override
    protected void initData() {
        setTitle("帮助中心");
        ExpandableListView listView = findViewById(R.id.expandable_list);
        MyBaseExpandableListAdapter adapter = new MyBaseExpandableListAdapter(HelpModle.BOOKS, HelpModle.FIGURES);
        adapter.setOnGroupExpandedListener(expanded -> {
            // Goes over every group index in BOOKS and collapses all groups except the one just
            // expanded; collapsing a group that is already closed changes nothing.
            for (int i = 0; i < HelpModle.BOOKS.length; i++) {
                if (i != expanded) {
                    listView.collapseGroup(i);
                }
            }
        });
        listView.setAdapter(adapter);
    }
}
