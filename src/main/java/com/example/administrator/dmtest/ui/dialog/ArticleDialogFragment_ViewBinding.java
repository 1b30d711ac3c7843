/*
 * Binds the list, refresh layout, empty-state layout and close icon of ArticleDialogFragment from
 * the given root view. It also wires two clicks: the close icon calls onViewClicked, and the
 * publish button calls clickPublish with the clicked view. Both listeners are
 * DebouncingOnClickListener instances, which ignore rapid repeat clicks. The views that carry
 * listeners are kept in fields so that unbind can detach them.
 */
package com.example.administrator.dmtest.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ArticleDialogFragment_ViewBinding implements Unbinder {
    private ArticleDialogFragment target;

    private View ivCloseView;
    private View btnPublishView;

    public ArticleDialogFragment_ViewBinding(final ArticleDialogFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        View view;
        // iv_close is looked up once as a plain View, so the same instance serves as the typed
        // field and as the click target.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // The publish button has no field in the fragment, only a click handler, so this reference
        // exists solely for unbind.
        view = Utils.findRequiredView(source, R.id.btn_publish, "method 'clickPublish'");
        btnPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPublish(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ArticleDialogFragment target = this.target;
        // Unbinding works once only; a second call throws because target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.llNoData = null;
        target.ivClose = null;

        // Removing the listeners stops the views from keeping the fragment reachable after unbind.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        btnPublishView.setOnClickListener(null);
        btnPublishView = null;
    }
}
