/*
 * Connects HomeProjectDetailActivity's view fields to its layout and routes clicks on six views to
 * clickView. The constructor looks up each id from the source view, throws when a required id is
 * missing, and keeps each clickable view in its own field. unbind clears every field it set on the
 * target and removes the six listeners. A new view field on the activity needs a lookup here and a
 * matching null in unbind.
 */
package com.example.administrator.dmtest.ui.activity;

import android.support.design.widget.FloatingActionButton;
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
import com.example.administrator.dmtest.widget.GradientTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zgg.commonlibrary.utils.HeadZoomScrollView;
import com.zgg.commonlibrary.utils.NestedExpandaleListView;

public class HomeProjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings have already been
   * cleared.
   */
  private HomeProjectDetailActivity target;

  /**
   * The six view fields from here on hold the clickable views, so unbind can still reach them
   * after the target's fields are nulled; iv_alert, btn_collect and fb_message have no field on
   * the activity at all.
   */
  private View ivBackView;

  private View ivAlertView;

  private View btnCollectView;

  private View btnBuyView;

  private View fbLikeView;

  private View fbMessageView;

  public HomeProjectDetailActivity_ViewBinding(HomeProjectDetailActivity target) {
    // The decor view is the root of the whole window, so lookups cover the full activity layout,
    // the toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  public HomeProjectDetailActivity_ViewBinding(final HomeProjectDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts; the quoted string names the field in the error
    // thrown when the id is absent or the view has the wrong type.
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // expandableListView, scrollView and tv_price are cast to the app's own view types, so the
    // views at these ids must be of those classes or their subclasses.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", NestedExpandaleListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HeadZoomScrollView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", Toolbar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content_title = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tv_content_title'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_content2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tv_content2'", TextView.class);
    target.tv_content3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tv_content3'", TextView.class);
    target.tv_sj_title = Utils.findRequiredViewAsType(source, R.id.tv_sj_title, "field 'tv_sj_title'", TextView.class);
    target.tv_appointment = Utils.findRequiredViewAsType(source, R.id.tv_appointment, "field 'tv_appointment'", TextView.class);
    target.tv_use = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tv_use'", TextView.class);
    // Field names can differ from ids, as tvNoComment for tv_no_comment; the id decides which view
    // is found, and the string only labels errors.
    target.tvNoComment = Utils.findRequiredViewAsType(source, R.id.tv_no_comment, "field 'tvNoComment'", TextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.ll_week_use = Utils.findRequiredViewAsType(source, R.id.ll_week_use, "field 'll_week_use'", LinearLayout.class);
    target.ll_need_appointment = Utils.findRequiredViewAsType(source, R.id.ll_need_appointment, "field 'll_need_appointment'", LinearLayout.class);
    target.ll_no_comment = Utils.findRequiredViewAsType(source, R.id.ll_no_comment, "field 'll_no_comment'", LinearLayout.class);
    target.ll_deal = Utils.findRequiredViewAsType(source, R.id.ll_deal, "field 'll_deal'", LinearLayout.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", GradientTextView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    // The three RecyclerViews are only bound here; any adapter or layout manager must be set by
    // the activity.
    target.recyclerView_tygs = Utils.findRequiredViewAsType(source, R.id.recyclerView_tygs, "field 'recyclerView_tygs'", RecyclerView.class);
    target.recyclerView_tyld = Utils.findRequiredViewAsType(source, R.id.recyclerView_tyld, "field 'recyclerView_tyld'", RecyclerView.class);
    target.recyclerView_hjjs = Utils.findRequiredViewAsType(source, R.id.recyclerView_hjjs, "field 'recyclerView_hjjs'", RecyclerView.class);
    // iv_back is both a field and a click target, so one lookup feeds castView and the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'clickView'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // Each listener forwards to the single clickView, passing the tapped view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // iv_alert is bound only for its click; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.iv_alert, "method 'clickView'");
    ivAlertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // btn_collect, too, is bound only for its click.
    view = Utils.findRequiredView(source, R.id.btn_collect, "method 'clickView'");
    btnCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // btn_buy is cast to TextView, so any TextView subclass, a Button included, is accepted at
    // this id.
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btn_buy' and method 'clickView'");
    target.btn_buy = Utils.castView(view, R.id.btn_buy, "field 'btn_buy'", TextView.class);
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // fb_like is kept as a FloatingActionButton field on the activity as well as being a click
    // target.
    view = Utils.findRequiredView(source, R.id.fb_like, "field 'fb_like' and method 'clickView'");
    target.fb_like = Utils.castView(view, R.id.fb_like, "field 'fb_like'", FloatingActionButton.class);
    fbLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // fb_message, like iv_alert, has a click but no field.
    view = Utils.findRequiredView(source, R.id.fb_message, "method 'clickView'");
    fbMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeProjectDetailActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled, including the three set through castView
    // (btn_buy, iv_back, fb_like), so the activity holds no bound views after unbind.
    target.rl_root = null;
    target.refreshLayout = null;
    target.expandableListView = null;
    target.scrollView = null;
    target.rl = null;
    target.tv_title = null;
    target.tv_content_title = null;
    target.tv_des = null;
    target.tv_content = null;
    target.tv_content2 = null;
    target.tv_content3 = null;
    target.tv_sj_title = null;
    target.btn_buy = null;
    target.tv_appointment = null;
    target.tv_use = null;
    target.tvNoComment = null;
    target.tvNew = null;
    target.ll_week_use = null;
    target.ll_need_appointment = null;
    target.ll_no_comment = null;
    target.ll_deal = null;
    target.tv_address = null;
    target.tv_phone = null;
    target.tv_price = null;
    target.iv_pic = null;
    target.iv_back = null;
    target.fb_like = null;
    target.recyclerView_tygs = null;
    target.recyclerView_tyld = null;
    target.recyclerView_hjjs = null;

    // Listeners are removed from the kept views, including those with no field on the activity, so
    // no view keeps a callback into it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivAlertView.setOnClickListener(null);
    ivAlertView = null;
    btnCollectView.setOnClickListener(null);
    btnCollectView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    fbLikeView.setOnClickListener(null);
    fbLikeView = null;
    fbMessageView.setOnClickListener(null);
    fbMessageView = null;
  }
}
