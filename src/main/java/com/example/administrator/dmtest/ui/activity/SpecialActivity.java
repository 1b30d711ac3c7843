/*
 * Hosts the special-topics list: onCreate sets a layout that holds the fl_content container, and
 * initData titles the screen and puts a new SpecialFragment into that container.
 */
package com.example.administrator.dmtest.ui.activity;

import android.os.Bundle;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.ui.modle.Special.SpecialFragment;

/**
 * All specials (专题): the same list as the V1 zone page.
 */
public class SpecialActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
    }

    @Override
    protected void initData() {
        setTitle("专题");
        // replace puts the new fragment in place of anything already in fl_content, so a repeated
        // initData call swaps the fragment rather than stacking a second one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, SpecialFragment.newInstance()).commit();
    }
}
