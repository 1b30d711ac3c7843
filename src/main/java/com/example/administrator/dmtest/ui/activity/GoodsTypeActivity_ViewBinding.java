/*
 * Binds GoodsTypeActivity's eleven view fields to views under a root and sends clicks on iv_alert
 * and fb_cart to onViewClicked. Those two views are kept in this object so unbind can detach their
 * listeners. unbind nulls the activity's fields, removes both listeners and throws if it is called
 * a second time.
 */
package com.example.administrator.dmtest.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsTypeActivity_ViewBinding implements Unbinder {
  private GoodsTypeActivity target;

  /**
   * Kept only so unbind can remove the alert icon's click listener.
   */
  private View ivAlertView;

  /**
   * fb_cart has no field in the activity, so this is the only reference used to remove its
   * listener.
   */
  private View fbCartView;

  /**
   * Uses the window's decor view as the root, so every id below must be found in the activity's
   * view tree.
   */
  @UiThread
  public GoodsTypeActivity_ViewBinding(GoodsTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing or wrongly typed id throws during construction, before initData can use the
   * fields.
   */
  @UiThread
  public GoodsTypeActivity_ViewBinding(final GoodsTypeActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    // The Toolbar with id toolbar goes into the activity field rl.
    target.rl = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'rl'", Toolbar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_alert, "field 'ivAlert' and method 'onViewClicked'");
    target.ivAlert = Utils.castView(view, R.id.iv_alert, "field 'ivAlert'", ImageView.class);
    ivAlertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCart = Utils.findRequiredViewAsType(source, R.id.rl_cart, "field 'rlCart'", RelativeLayout.class);
    // Only the click listener is bound here; the view itself is not stored in the activity.
    view = Utils.findRequiredView(source, R.id.fb_cart, "method 'onViewClicked'");
    fbCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsTypeActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.llNoData = null;
    target.ivIcon = null;
    target.ivBg = null;
    target.tvDes = null;
    target.tvMsg = null;
    target.rl = null;
    target.scrollView = null;
    target.ivAlert = null;
    target.rlCart = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable.
    ivAlertView.setOnClickListener(null);
    ivAlertView = null;
    fbCartView.setOnClickListener(null);
    fbCartView = null;
  }
}
