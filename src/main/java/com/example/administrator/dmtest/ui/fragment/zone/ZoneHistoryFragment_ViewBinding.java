/*
 * Connects ZoneHistoryFragment's four view fields to views in its inflated layout and clears them
 * again. The constructor finds each view by id and type and fails if one is missing or of the
 * wrong type. unbind nulls the fields and works only once.
 */
package com.example.administrator.dmtest.ui.fragment.zone;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZoneHistoryFragment_ViewBinding implements Unbinder {
    private ZoneHistoryFragment target;

    public ZoneHistoryFragment_ViewBinding(ZoneHistoryFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.fb_add = Utils.findRequiredViewAsType(source, R.id.fb_add, "field 'fb_add'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        ZoneHistoryFragment target = this.target;
        // A second unbind throws because target was already nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.llNoData = null;
        target.fb_add = null;
    }
}
