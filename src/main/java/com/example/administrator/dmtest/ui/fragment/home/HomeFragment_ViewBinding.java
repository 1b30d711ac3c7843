/*
 * Binds a HomeFragment's views from an inflated layout and wires three of them to the fragment's
 * clickView handler, then undoes all of it on unbind. The constructor looks up each view by its
 * resource id and assigns it to a field on the target. For each clickable view it also keeps a
 * private reference, so unbind can later detach the listener. The layout must already be inflated
 * before construction, and unbind may run only once.
 */
package com.example.administrator.dmtest.ui.fragment.home;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Implements Unbinder so the owner can release every bound view with one call.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Holds a view that received a click listener; it is kept only so unbind can remove that
   * listener.
   */
  private View view2131230961;

  private View view2131230776;

  private View view2131230790;

  /**
   * Each required lookup throws an exception naming the field if the id is absent or the view has
   * the wrong type, so a layout mismatch shows up here rather than as a null later.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", MagicIndicator.class);
    target.tab_layout_close = Utils.findRequiredViewAsType(source, R.id.tab_layout_close, "field 'tab_layout_close'", MagicIndicator.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    // One lookup serves both the field and the listener, and the description names both so an
    // error message points at each use.
    view = Utils.findRequiredView(source, R.id.iv_user_icon, "field 'iv_user_icon' and method 'clickView'");
    target.iv_user_icon = Utils.castView(view, R.id.iv_user_icon, "field 'iv_user_icon'", ImageView.class);
    view2131230961 = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // calls clickView once. All three clickable views share this handler, which must tell them
    // apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_menu, "field 'add_menu' and method 'clickView'");
    target.add_menu = Utils.castView(view, R.id.add_menu, "field 'add_menu'", ImageView.class);
    view2131230776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.toolbarOpen = Utils.findRequiredView(source, R.id.include_toolbar_open, "field 'toolbarOpen'");
    target.toolbarClose = Utils.findRequiredView(source, R.id.include_toolbar_close, "field 'toolbarClose'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fl_bg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'fl_bg'", FrameLayout.class);
    // This view is bound only for its click and has no field on the fragment, so this stored
    // reference is the only way to detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_city, "method 'clickView'");
    view2131230790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tab_layout = null;
    target.tab_layout_close = null;
    target.appBar = null;
    target.iv_user_icon = null;
    target.add_menu = null;
    target.toolbarLayout = null;
    target.toolbarOpen = null;
    target.toolbarClose = null;
    target.toolbar = null;
    target.fl_bg = null;

    // Removing the listeners releases the anonymous classes that captured the fragment, so the
    // views no longer keep it reachable.
    view2131230961.setOnClickListener(null);
    view2131230961 = null;
    view2131230776.setOnClickListener(null);
    view2131230776 = null;
    view2131230790.setOnClickListener(null);
    view2131230790 = null;
  }
}
