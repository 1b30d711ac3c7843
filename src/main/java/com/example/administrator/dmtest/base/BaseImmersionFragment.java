package com.example.administrator.dmtest.base;

import android.os.Bundle;

/**
 * A top-level tab: sets up the status bar (initImmersionBar) when it first shows and again each
 * time it is shown after being hidden.
 */
public abstract class BaseImmersionFragment extends BaseFragment {

    public abstract void initImmersionBar();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!isHidden()) {
            initImmersionBar();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initImmersionBar();
        }
    }
}
