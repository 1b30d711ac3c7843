/*
 * Binds the refresh layout, list and empty-state layout of ZoneArticleTypeActivity into the
 * activity's fields, and clears them again on unbind.
 */
package com.example.administrator.dmtest.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZoneArticleTypeActivity_ViewBinding implements Unbinder {
    private ZoneArticleTypeActivity target;

    /**
     * Uses the window's decor view as the search root, so the three ids are looked up across the
     * whole activity window.
     */
    public ZoneArticleTypeActivity_ViewBinding(ZoneArticleTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ZoneArticleTypeActivity_ViewBinding(ZoneArticleTypeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from the layout or the view is not
        // of the given class.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ZoneArticleTypeActivity target = this.target;
        // Unbinding works once only; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.llNoData = null;
    }
}
