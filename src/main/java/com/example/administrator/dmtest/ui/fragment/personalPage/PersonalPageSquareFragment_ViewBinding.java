/*
 * Connects PersonalPageSquareFragment's four view fields to views found by id in a source view,
 * and clears them again on unbind. The binder keeps a reference to the fragment until unbind is
 * called, and a second unbind call throws.
 */
package com.example.administrator.dmtest.ui.fragment.personalPage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.administrator.dmtest.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonalPageSquareFragment_ViewBinding implements Unbinder {
    private PersonalPageSquareFragment target;

    public PersonalPageSquareFragment_ViewBinding(PersonalPageSquareFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing or the view
        // has a different type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    }

    @Override
    public void unbind() {
        PersonalPageSquareFragment target = this.target;
        // A null target means unbind has already run, so a repeated call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.llNoData = null;
        target.banner = null;
    }
}
