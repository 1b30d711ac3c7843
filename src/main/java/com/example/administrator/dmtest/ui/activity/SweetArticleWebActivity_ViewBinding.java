/*
 * Connects SweetArticleWebActivity's view fields to the views in its layout and routes clicks on
 * five views to clickView; unbind reverses both. Each required lookup fails with the quoted field
 * description when the id is absent or of the wrong type. Clicks go through
 * DebouncingOnClickListener, which drops rapid repeats before calling doClick.
 */
package com.example.administrator.dmtest.ui.activity;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.jaren.lib.view.LikeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zgg.commonlibrary.utils.HeadZoomScrollView;
import com.zgg.commonlibrary.utils.NestedExpandaleListView;

public class SweetArticleWebActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to mean the bindings are already
     * cleared.
     */
    private SweetArticleWebActivity target;

    public SweetArticleWebActivity_ViewBinding(SweetArticleWebActivity target) {
        // Searches the whole window's view tree, so it must run after setContentView, as onCreate
        // does.
        this(target, target.getWindow().getDecorView());
    }

    public SweetArticleWebActivity_ViewBinding(SweetArticleWebActivity target, View source) {
        this.target = target;

        target.richText = Utils.findRequiredViewAsType(source, R.id.richText, "field 'richText'", TextView.class);
        target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
        target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
        View view;
        // A view that is both a field and a click source is fetched once and cast to the field's
        // type. It is kept in a private field for unbind, then given a listener that forwards to
        // clickView, which switches on the view's id.
        view = Utils.findRequiredView(source, R.id.iv_icon, "field 'iv_icon' and method 'clickView'");
        target.iv_icon = Utils.castView(view, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        view2131296602 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
        target.tvNoComment = Utils.findRequiredViewAsType(source, R.id.tv_no_comment, "field 'tvNoComment'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", HeadZoomScrollView.class);
        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.fb_report, "field 'fbReport' and method 'clickView'");
        target.fbReport = Utils.castView(view, R.id.fb_report, "field 'fbReport'", FloatingActionButton.class);
        view2131296498 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_like, "field 'fbLike' and method 'clickView'");
        target.fbLike = Utils.castView(view, R.id.iv_like, "field 'fbLike'", LikeView.class);
        view2131296605 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", NestedExpandaleListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ll_no_comment = Utils.findRequiredViewAsType(source, R.id.ll_no_comment, "field 'll_no_comment'", LinearLayout.class);
        target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
        // iv_back and fb_message have no field in the activity; only the listener-holding
        // references below refer to them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickView'");
        view2131296583 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fb_message, "method 'clickView'");
        view2131296497 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SweetArticleWebActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view field so the activity stops holding the views; any later use of them
        // in the activity meets null.
        target.richText = null;
        target.iv_bg = null;
        target.tv_share = null;
        target.tv_title = null;
        target.tv_des = null;
        target.iv_icon = null;
        target.tv_like = null;
        target.tvNoComment = null;
        target.scrollView = null;
        target.ll_root = null;
        target.fbReport = null;
        target.fbLike = null;
        target.expandableListView = null;
        target.refreshLayout = null;
        target.ll_no_comment = null;
        target.tvNew = null;

        // Each listener is removed before its reference is dropped, so those views stop calling
        // into the activity.
        view2131296602.setOnClickListener(null);
        view2131296602 = null;
        view2131296498.setOnClickListener(null);
        view2131296498 = null;
        view2131296605.setOnClickListener(null);
        view2131296605 = null;
        view2131296583.setOnClickListener(null);
        view2131296583 = null;
        view2131296497.setOnClickListener(null);
        view2131296497 = null;
    }

    /**
     * Held only so unbind can detach the click listeners.
     */
    private View view2131296602;
    private View view2131296498;
    private View view2131296605;
    private View view2131296583;
    private View view2131296497;
}
