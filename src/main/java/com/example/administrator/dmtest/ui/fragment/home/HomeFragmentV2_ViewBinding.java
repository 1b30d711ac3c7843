/*
 * Binds HomeFragmentV2's view fields and click handling to a layout, as a ButterKnife Unbinder.
 * The constructor looks up each required view in source, checks its type and assigns it to the
 * fragment. For nine clickable views it installs a listener that forwards to target.clickView and
 * keeps the view in a view-number field. unbind reverses this: it nulls the fragment's fields and
 * detaches every listener. It may be called only once.
 */
package com.example.administrator.dmtest.ui.fragment.home;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.video.YoungVideo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragmentV2_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, which marks the binding as
   * already cleared.
   */
  private HomeFragmentV2 target;

  /**
   * Each view-number field keeps a view that got a click listener, only so unbind can detach it;
   * there are nine, one per clickable view.
   */
  private View view2131296633;

  private View view2131296311;

  private View view2131296496;

  private View view2131296602;

  private View view2131296598;

  private View view2131296586;

  private View view2131296495;

  private View view2131296493;

  private View view2131296698;

  /**
   * Each lookup fails with its description string when source lacks the id, so the layout must
   * contain every view listed here; castView also checks the view's type before assigning it.
   */
  public HomeFragmentV2_ViewBinding(final HomeFragmentV2 target, View source) {
    this.target = target;

    View view;
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", MagicIndicator.class);
    target.tab_layout_close = Utils.findRequiredViewAsType(source, R.id.tab_layout_close, "field 'tab_layout_close'", MagicIndicator.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    // For a view that is both a field and a click target, the raw view is found once, cast into
    // the field, stored for unbind and then given the listener.
    view = Utils.findRequiredView(source, R.id.iv_user_icon, "field 'iv_user_icon' and method 'clickView'");
    target.iv_user_icon = Utils.castView(view, R.id.iv_user_icon, "field 'iv_user_icon'", ImageView.class);
    view2131296633 = view;
    // DebouncingOnClickListener ignores a repeat tap that arrives before its pending reset runs,
    // so a quick double tap calls clickView once. Every click target forwards to the same
    // target.clickView, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_menu, "field 'add_menu' and method 'clickView'");
    target.add_menu = Utils.castView(view, R.id.add_menu, "field 'add_menu'", ImageView.class);
    view2131296311 = view;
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
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", YoungVideo.class);
    view = Utils.findRequiredView(source, R.id.fb_like, "field 'fb_like' and method 'clickView'");
    target.fb_like = Utils.castView(view, R.id.fb_like, "field 'fb_like'", FloatingActionButton.class);
    view2131296496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'clickView'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_enter, "field 'ivEnter' and method 'clickView'");
    target.ivEnter = Utils.castView(view, R.id.iv_enter, "field 'ivEnter'", ImageView.class);
    view2131296598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvVideoDes = Utils.findRequiredViewAsType(source, R.id.tv_video_des, "field 'tvVideoDes'", TextView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // The last four click targets have no field on the fragment; each view is looked up only to
    // attach the listener and kept only for unbind.
    view = Utils.findRequiredView(source, R.id.iv_city, "method 'clickView'");
    view2131296586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fb_deal, "method 'clickView'");
    view2131296495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fb_comment, "method 'clickView'");
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video, "method 'clickView'");
    view2131296698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and the field cleared before anything else, so a second unbind call hits
    // the null check and throws.
    HomeFragmentV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the bound view hierarchy.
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
    target.tv_title = null;
    target.tv_des = null;
    target.banner = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.recyclerViewGoods = null;
    target.video = null;
    target.fb_like = null;
    target.tvVideoTitle = null;
    target.ivIcon = null;
    target.ivVip = null;
    target.tvUserName = null;
    target.ivEnter = null;
    target.tvSearch = null;
    target.tvVideoDes = null;
    target.coordinatorLayout = null;

    // Listeners are removed before the stored views are dropped, so a late tap can no longer reach
    // clickView on the fragment.
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
    view2131296586.setOnClickListener(null);
    view2131296586 = null;
    view2131296495.setOnClickListener(null);
    view2131296495 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296698.setOnClickListener(null);
    view2131296698 = null;
  }
}
