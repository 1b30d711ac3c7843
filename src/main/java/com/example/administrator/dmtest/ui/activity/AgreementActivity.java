/*
 * Shows the user agreement screen: onCreate sets its layout and initData only sets the screen
 * title.
 */
package com.example.administrator.dmtest.ui.activity;

import android.os.Bundle;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseActivity;

public class AgreementActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
    }


    @Override
    protected void initData() {
         setTitle("示例站用户协议");
    }
}
