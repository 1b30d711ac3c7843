/*
 * Shows SquareFragment, created with argument 0, inside the fl_content container under the title
 * 我的发布.
 */
package com.example.administrator.dmtest.ui.activity;

import android.os.Bundle;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.ui.fragment.mine.SquareFragment;

/**
 * My posts in the square (SquareFragment).
 */
public class PublishManagerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
    }

    @Override
    protected void initData() {
        setTitle("我的发布");
        // commit only schedules the replace, so the fragment is attached after initData has
        // returned, not inside it.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, SquareFragment.newInstance(0)).commit();
    }
}
