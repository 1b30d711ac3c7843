/*
 * Tracks whether the page is visible and calls the subclass's lazyLoad each time the visible hint
 * becomes true, so lazyLoad can run more than once. Subclasses set isPrepared and mHasLoadedOnce
 * themselves to decide whether to load.
 */
package com.example.administrator.dmtest.base;

import android.os.Bundle;
import android.view.View;

/**
 * ViewPager page that loads once it is prepared (set by the subclass) and visible.
 */
public abstract class BaseLazyFragment extends BaseFragment {
    protected boolean isPrepared;
    protected boolean isVisible;
    protected boolean mHasLoadedOnce;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Read before calling super so that initData, which the base runs, sees the current
        // visibility.
        isVisible = getUserVisibleHint();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    protected abstract void lazyLoad();
}
