/*
 * Shows the settings screen, with one row that opens AccountSecurityActivity and one that opens
 * AgreementActivity; it keeps no state of its own.
 */
package com.example.administrator.dmtest.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseActivity;

/**
 * Settings: account and security (password, bound accounts, log out) and the user agreement.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void initData() {
        setTitle("设置");
        findViewById(R.id.item_account_security).setOnClickListener(v -> startActivity(new Intent(mContext, AccountSecurityActivity.class)));
        findViewById(R.id.item_agreement).setOnClickListener(v -> startActivity(new Intent(mContext, AgreementActivity.class)));
    }
}
