/*
 * Shows the privacy policy screen: the text comes only from the activity_policy layout, and
 * initData just sets the title.
 */
package com.example.administrator.dmtest.ui.activity;

import android.os.Bundle;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseActivity;

public class PolicyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
    }

    @Override
    protected void initData() {
        setTitle("示例站隐私政策");
    }
}
