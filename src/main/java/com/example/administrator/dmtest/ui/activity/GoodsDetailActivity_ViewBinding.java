/*
 * Binds the detail screen's views into fields of a GoodsDetailActivity and routes clicks from
 * thirteen views to its clickView method, using ButterKnife's Utils lookups and
 * DebouncingOnClickListener. The constructor resolves each view under the given root in turn. A
 * clickable view is stored in the activity where it has a field, and also in one of this object's
 * own View fields so its listener can be removed later. unbind reverses the work: it nulls the
 * activity's view fields, detaches each stored listener and drops the references, and it can
 * succeed only once per binding.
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

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.widget.GradientTextView;
import com.jaren.lib.view.LikeView;

import de.hdodenhof.circleimageview.CircleImageView;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private GoodsDetailActivity target;

  /**
   * Kept only so unbind can clear the back view's click listener; each View field below follows
   * the same pattern for its own view.
   */
  private View ivBackView;

  private View gtMoreView;

  private View btnBuyView;

  private View btnCartView;

  private View tvUserAddressView;

  private View tvLikeView;

  private View ivLikeView;

  private View ivAlertView;

  private View tvShareView;

  private View llEnsureView;

  private View llParamsView;

  private View llSelectView;

  private View tvEnterShopView;

  /**
   * Uses the activity window's decor view as the root, so every id below must be found somewhere
   * in the activity's view tree.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType and castView throw when an id is missing or the view has a different
   * type. A layout change that removes or retypes one of these views therefore fails here, while
   * the screen is being set up, rather than later on a null field.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the activity's field if
    // there is one, saved in this binding's field, then given its listener.
    View view;
    target.tv_content_title = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tv_content_title'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    // The Toolbar with id toolbar is stored in the activity field named rl.
    target.rl = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'rl'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'clickView'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks that arrive in
    // quick succession, so a fast double tap does not call clickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same clickView with the clicked view, so the activity has
        // to tell them apart by view id.
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gt_more, "field 'gtMore' and method 'clickView'");
    target.gtMore = Utils.castView(view, R.id.gt_more, "field 'gtMore'", GradientTextView.class);
    gtMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btn_buy' and method 'clickView'");
    target.btn_buy = Utils.castView(view, R.id.btn_buy, "field 'btn_buy'", TextView.class);
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cart, "field 'btnCart' and method 'clickView'");
    target.btnCart = Utils.castView(view, R.id.btn_cart, "field 'btnCart'", GradientTextView.class);
    btnCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.tvIsPostage = Utils.findRequiredViewAsType(source, R.id.tv_is_postage, "field 'tvIsPostage'", TextView.class);
    target.tvGuarantee = Utils.findRequiredViewAsType(source, R.id.tv_guarantee, "field 'tvGuarantee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_address, "field 'tvUserAddress' and method 'clickView'");
    target.tvUserAddress = Utils.castView(view, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
    tvUserAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvParams = Utils.findRequiredViewAsType(source, R.id.tv_params, "field 'tvParams'", TextView.class);
    target.tvAd = Utils.findRequiredViewAsType(source, R.id.tv_ad, "field 'tvAd'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    target.tvMenu2 = Utils.findRequiredViewAsType(source, R.id.tv_menu2, "field 'tvMenu2'", TextView.class);
    target.tvMenu3 = Utils.findRequiredViewAsType(source, R.id.tv_menu3, "field 'tvMenu3'", TextView.class);
    target.commentLogo = Utils.findRequiredViewAsType(source, R.id.comment_logo, "field 'commentLogo'", CircleImageView.class);
    target.commentUserName = Utils.findRequiredViewAsType(source, R.id.comment_userName, "field 'commentUserName'", TextView.class);
    target.commentTime = Utils.findRequiredViewAsType(source, R.id.comment_time, "field 'commentTime'", TextView.class);
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContent'", TextView.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'clickView'");
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
    tvLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'clickView'");
    // The iv_like view is cast to LikeView, so the layout must declare that widget type for this
    // id or the cast throws.
    target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", LikeView.class);
    ivLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // From iv_alert onward the views have no activity field and only get a listener, so this
    // binding's field is the only reference kept for removing it.
    view = Utils.findRequiredView(source, R.id.iv_alert, "method 'clickView'");
    ivAlertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'clickView'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ensure, "method 'clickView'");
    llEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_params, "method 'clickView'");
    llParamsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select, "method 'clickView'");
    llSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter_shop, "method 'clickView'");
    tvEnterShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  /**
   * Tears down everything the constructor set up; it has to run before the activity's views are
   * released, and it cannot be called twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second call finds target already null and throws, instead of clearing views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer holds the activity, even though
    // the local copy is still used below.
    this.target = null;

    // After this, any code in the activity that reads these fields gets null, so view access must
    // not happen after unbind.
    target.tv_content_title = null;
    target.tvShopName = null;
    target.rl_root = null;
    target.scrollView = null;
    target.rl = null;
    target.iv_back = null;
    target.gtMore = null;
    target.btn_buy = null;
    target.btnCart = null;
    target.banner = null;
    target.recyclerView = null;
    target.tvSign = null;
    target.tvShopAddress = null;
    target.tvIsPostage = null;
    target.tvGuarantee = null;
    target.tvUserAddress = null;
    target.tvParams = null;
    target.tvAd = null;
    target.tvPrice = null;
    target.tvMenu = null;
    target.tvMenu2 = null;
    target.tvMenu3 = null;
    target.commentLogo = null;
    target.commentUserName = null;
    target.commentTime = null;
    target.commentContent = null;
    target.tvBottom = null;
    target.tvLike = null;
    target.tv_comment_num = null;
    target.llComment = null;
    target.ivLike = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    gtMoreView.setOnClickListener(null);
    gtMoreView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    btnCartView.setOnClickListener(null);
    btnCartView = null;
    tvUserAddressView.setOnClickListener(null);
    tvUserAddressView = null;
    tvLikeView.setOnClickListener(null);
    tvLikeView = null;
    ivLikeView.setOnClickListener(null);
    ivLikeView = null;
    ivAlertView.setOnClickListener(null);
    ivAlertView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    llEnsureView.setOnClickListener(null);
    llEnsureView = null;
    llParamsView.setOnClickListener(null);
    llParamsView = null;
    llSelectView.setOnClickListener(null);
    llSelectView = null;
    tvEnterShopView.setOnClickListener(null);
    tvEnterShopView = null;
  }
}
