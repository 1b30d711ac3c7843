/*
 * Binds PersonalPageActivity's views to the activity's fields and routes clicks on nine views to
 * its single onViewClicked method. The constructor looks up each id under the source view, casts
 * the view to the field's type and assigns it on the target. Clickable views are also kept in this
 * class's own fields so their listeners can be removed later. unbind reverses the binding: it
 * clears every assigned field and every listener, then drops the target, and a second call throws
 * IllegalStateException.
 */
package com.example.administrator.dmtest.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.zgg.commonlibrary.utils.HeadZoomScrollView;
import de.hdodenhof.circleimageview.CircleImageView;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class PersonalPageActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which also marks this binding as already cleared.
   */
  private PersonalPageActivity target;

  /**
   * Each ...View field keeps one click target so unbind can detach its listener. Five of them
   * (iv_more, iv_more_before, ll_fans, ll_follow, iv_setting_before) have no matching field on the
   * activity at all.
   */
  private View userIconBeforeView;

  private View ivMoreView;

  private View ivMoreBeforeView;

  private View btnFollowView;

  private View llFansView;

  private View llFollowView;

  private View tvOrderView;

  private View ivSettingView;

  private View ivSettingBeforeView;

  /**
   * Uses the window's decor view as the search root, so every bound id may sit anywhere in the
   * activity's view tree.
   */
  public PersonalPageActivity_ViewBinding(PersonalPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalPageActivity_ViewBinding(final PersonalPageActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup fail with an exception; the quoted
    // text names the field in that message.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HeadZoomScrollView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MagicIndicator.class);
    // Views that are both a field and a click target are found once, cast separately into the
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.user_icon_before, "field 'userIconBefore' and method 'onViewClicked'");
    target.userIconBefore = Utils.castView(view, R.id.user_icon_before, "field 'userIconBefore'", CircleImageView.class);
    userIconBeforeView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click target calls the same onViewClicked, which has to tell them apart by the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    target.tvNickNameBefore = Utils.findRequiredViewAsType(source, R.id.tv_nick_name_before, "field 'tvNickNameBefore'", TextView.class);
    target.llSettingBefore = Utils.findRequiredViewAsType(source, R.id.ll_setting_before, "field 'llSettingBefore'", LinearLayout.class);
    target.fl_bg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'fl_bg'", FrameLayout.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.toolbarOpen = Utils.findRequiredViewAsType(source, R.id.toolbar_open, "field 'toolbarOpen'", View.class);
    target.toolbarClose = Utils.findRequiredViewAsType(source, R.id.toolbar_close, "field 'toolbarClose'", View.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvAutograph = Utils.findRequiredViewAsType(source, R.id.tv_autograph, "field 'tvAutograph'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btnFollow' and method 'onViewClicked'");
    target.btnFollow = Utils.castView(view, R.id.btn_follow, "field 'btnFollow'", TextView.class);
    btnFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    // The id iv_setting is bound to the LinearLayout field llSetting, so the view with that id
    // must be a LinearLayout or the cast throws.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.iv_setting, "field 'llSetting'", LinearLayout.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEnter = Utils.findRequiredViewAsType(source, R.id.tv_enter, "field 'tvEnter'", TextView.class);
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tvFansCount'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvFollowCount = Utils.findRequiredViewAsType(source, R.id.tv_follow_count, "field 'tvFollowCount'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    // This and the following four ids are click targets only: they get a listener and are stored
    // here, but nothing is assigned on the activity.
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_before, "method 'onViewClicked'");
    ivMoreBeforeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fans, "method 'onViewClicked'");
    llFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow, "method 'onViewClicked'");
    llFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting_before, "method 'onViewClicked'");
    ivSettingBeforeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalPageActivity target = this.target;
    // A null target means unbind already ran; throwing here stops the code below from calling
    // setOnClickListener on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, any later access to them in the activity gets null instead of a view.
    target.scrollView = null;
    target.tabLayout = null;
    target.userIconBefore = null;
    target.tvNickNameBefore = null;
    target.llSettingBefore = null;
    target.fl_bg = null;
    target.iv_pic = null;
    target.toolbarOpen = null;
    target.toolbarClose = null;
    target.userIcon = null;
    target.tvNickName = null;
    target.tvId = null;
    target.tvAutograph = null;
    target.btnFollow = null;
    target.tvOrder = null;
    target.llOrder = null;
    target.llSetting = null;
    target.tvEnter = null;
    target.tvLikeCount = null;
    target.viewpager = null;
    target.tvLike = null;
    target.tvFansCount = null;
    target.tvFans = null;
    target.tvFollowCount = null;
    target.tvFollow = null;
    target.appBar = null;
    target.llTop = null;
    target.toolbar = null;
    target.toolbarLayout = null;

    // Listeners are removed through this class's saved views, because the activity's fields were
    // just cleared and five of the views never had one.
    userIconBeforeView.setOnClickListener(null);
    userIconBeforeView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivMoreBeforeView.setOnClickListener(null);
    ivMoreBeforeView = null;
    btnFollowView.setOnClickListener(null);
    btnFollowView = null;
    llFansView.setOnClickListener(null);
    llFansView = null;
    llFollowView.setOnClickListener(null);
    llFollowView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    ivSettingBeforeView.setOnClickListener(null);
    ivSettingBeforeView = null;
  }
}
