/*
 * Hosts the app's main tab bar: six radio buttons each show or hide one fragment in fl_content,
 * and each fragment is created once from the class name in its button's tag and afterwards only
 * hidden and shown. selectView holds the current tab. showFragment unchecks the current tab before
 * switching, which re-enters onCheckedChanged and hides the old fragment. initData wires every
 * listener before it checks rb_home, so the home fragment is built through the same path. On first
 * launch it also clears the first-open flag and opens FirstLoginActivity.
 */
package com.example.administrator.dmtest.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.uti.DataUtil;

/**
 * Launcher tabs (fragment class name in each RadioButton's tag); the user's own page (rb_mine) needs a signed-in user.
 */
public class MainActivity extends BaseActivity {
    private FragmentManager fragmentManager;
    /**
     * The tab whose fragment is on screen; null until the first tab is checked.
     */
    private CompoundButton selectView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initData() {
        fragmentManager = getSupportFragmentManager();
        // Listeners must be registered before rb_home is checked below, otherwise that check would
        // not reach onCheckedChanged and no fragment would be shown.
        for (int id : new int[]{R.id.rb_home, R.id.rb_experience, R.id.rb_zone, R.id.rb_community, R.id.rb_mine, R.id.rb_mine_menu}) {
            ((RadioButton) findViewById(id)).setOnCheckedChangeListener(this::onCheckedChanged);
        }
        ((RadioButton) findViewById(R.id.rb_home)).setChecked(true);
        // The flag is cleared before FirstLoginActivity starts, so only the very first launch
        // opens it from here.
        if (DataUtil.isFirstOpen()) {
            DataUtil.setIsFirstOpen(false);
            startActivity(new Intent(mContext, FirstLoginActivity.class));
        }
    }

    public void onCheckedChanged(CompoundButton button, boolean isCheck) {
        // A rejected rb_mine never reaches showFragment, so selectView and the visible fragment
        // stay as they were.
        if (isCheck && button.getId() == R.id.rb_mine && !DataUtil.isLogin()) {
            // Inside this callback the uncheck is not reported again.
            button.setChecked(false);
            startActivity(new Intent(mContext, FirstLoginActivity.class));
        } else if (isCheck) {
            showFragment(button);
        } else {
            hideFragment(button);
        }
    }

    private void showFragment(CompoundButton button) {
        if (selectView != null) {
            // Unchecking the old button fires onCheckedChanged(false) for it, which hides its
            // fragment before the new one is added or shown.
            selectView.setChecked(false);
        }
        selectView = button;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        String tag = (String) button.getTag();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            // Fragment.instantiate creates the fragment by reflection, so the tag must be a
            // fragment's full class name with a public no-argument constructor.
            transaction.add(R.id.fl_content, Fragment.instantiate(mContext, tag), tag);
            transaction.commitAllowingStateLoss();
        } else if (fragment.isHidden()) {
            transaction.show(fragment);
            transaction.commitAllowingStateLoss();
            // A fragment that exists and is already visible falls through both branches and is
            // left untouched.
            fragment.onResume();
        }
    }

    private void hideFragment(CompoundButton button) {
        Fragment fragment = fragmentManager.findFragmentByTag((String) button.getTag());
        if (fragment != null && !fragment.isHidden()) {
            fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
        }
    }
}
