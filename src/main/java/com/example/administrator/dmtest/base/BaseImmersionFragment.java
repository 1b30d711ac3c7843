package com.example.administrator.dmtest.base;

import android.os.Bundle;

/**
 * A top-level tab that sets up the status bar each time it is shown.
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
