/*
 * Switches between two order lists with a pair of radio buttons, each showing its own fragment in
 * fl_content. Each button's tag holds a fragment tag that also serves as the class name
 * Fragment.instantiate loads. Checking a button creates or shows its fragment and unchecks the
 * button checked before it, and that uncheck hides the previous fragment through the same
 * checked-change callback.
 */
package com.example.administrator.dmtest.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.ui.fragment.order.GoodsOrderFragment;
import com.example.administrator.dmtest.ui.fragment.order.OrderFragment;
import com.gyf.immersionbar.ImmersionBar;

public class OrderActivity extends BaseActivity {


    RadioButton rbGoods;
    RadioButton rbPro;
    RelativeLayout rl;

    private FragmentManager fragmentManager;
    /**
     * The button checked last. It is needed because showFragment unchecks the previous button by
     * hand.
     */
    private CompoundButton selectView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
    }

    @Override
    protected boolean setStatusBarTranslate() {
        return true;
    }

    @Override
    protected void initData() {
        // Pushes rl down by the status bar height so the title bar is not drawn under it.
        ImmersionBar.setTitleBarMarginTop(this, rl);
        fragmentManager = getSupportFragmentManager();
        rbPro.setTag(OrderFragment.TAG);
        rbGoods.setTag(GoodsOrderFragment.TAG);
        // Checking the pro tab fires onCheckedChanged through the binding, which opens its
        // fragment as the first screen.
        rbPro.setChecked(true);
    }


    public void onCheckedChanged(CompoundButton button, boolean isCheck) {
        if (isCheck) {
            showFragment(button);
        } else {
            hideFragment(button);
        }
    }


    private void showFragment(CompoundButton button) {

        if (selectView != null) {
            // Unchecking calls onCheckedChanged(false) on the spot, so the previous fragment is
            // hidden before the new one is shown.
            selectView.setChecked(false);
        }
        selectView = button;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        String tag = (String) button.getTag();
        if (fragmentManager.findFragmentByTag(tag) == null) {
            // The tag is used both as the class name to create and as the lookup key, so later
            // checks find this instance.
            transaction.add(R.id.fl_content, Fragment.instantiate(mContext, tag), tag);
            // commitAllowingStateLoss lets the switch happen even after state has been saved.
            transaction.commitAllowingStateLoss();
        } else if (fragmentManager.findFragmentByTag(tag).isHidden()) {
            transaction.show(fragmentManager.findFragmentByTag(tag));
            transaction.commitAllowingStateLoss();
            // Called after a hidden fragment is shown again; a fragment that is already visible
            // gets no transaction and no call.
            fragmentManager.findFragmentByTag(tag).onResume();
        }
    }


    private void hideFragment(CompoundButton button) {
        if (button == null) {
            return;
        }
        //获取FragmentTransaction
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //获取到Fragment的标记：tag
        String tag = (String) button.getTag();

        // Hides only a fragment that exists and is still visible, so an uncheck before its first
        // creation does nothing.
        if (fragmentManager.findFragmentByTag(tag) != null && !fragmentManager.findFragmentByTag(tag).isHidden()) {
            transaction.hide(fragmentManager.findFragmentByTag(tag));
            transaction.commitAllowingStateLoss();
        }
    }
}
