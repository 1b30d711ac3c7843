/*
 * Connects MineFragment to its layout. The constructor casts seven view fields from source onto
 * the target. It also gives eight views a debounced listener that calls target.clickView(View),
 * which distinguishes them by id. iv_setting is the only view that is both a field and a click
 * target. The other seven listener views are kept only so unbind can remove their listeners.
 * unbind nulls the fields, detaches the listeners and throws if it is called again.
 */
package com.example.administrator.dmtest.ui.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import cn.bingoogolapple.bgabanner.BGABanner;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private MineFragment target;

  /**
   * This field and the seven like it keep the views that have listeners, so unbind can reach them
   * even when the fragment has no field for them.
   */
  private View itemAddressView;

  private View itemBecomeMerchantView;

  private View itemCollectView;

  private View itemHelpView;

  private View itemMyPublishView;

  private View itemOrderView;

  private View ivSettingView;

  private View shadowViewView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is not of the requested
    // class.
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    // The plain view is kept in ivSettingView for listener removal and also cast into
    // target.ivSetting.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'clickView'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.iv_top_bg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'iv_top_bg'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    // The item_... rows and shadow_view are looked up only to receive clicks; none of them is
    // stored on the fragment.
    view = Utils.findRequiredView(source, R.id.item_address, "method 'clickView'");
    itemAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_become_merchant, "method 'clickView'");
    itemBecomeMerchantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_collect, "method 'clickView'");
    itemCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_help, "method 'clickView'");
    itemHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_my_publish, "method 'clickView'");
    itemMyPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_order, "method 'clickView'");
    itemOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shadow_view, "method 'clickView'");
    shadowViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Reaching here with target null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor set.
    target.iv_vip = null;
    target.ivSetting = null;
    target.tv_sign = null;
    target.tv_user_name = null;
    target.iv_icon = null;
    target.iv_top_bg = null;
    target.banner = null;

    // Listeners are detached before the references are dropped, since each one refers to the
    // fragment.
    itemAddressView.setOnClickListener(null);
    itemAddressView = null;
    itemBecomeMerchantView.setOnClickListener(null);
    itemBecomeMerchantView = null;
    itemCollectView.setOnClickListener(null);
    itemCollectView = null;
    itemHelpView.setOnClickListener(null);
    itemHelpView = null;
    itemMyPublishView.setOnClickListener(null);
    itemMyPublishView = null;
    itemOrderView.setOnClickListener(null);
    itemOrderView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    shadowViewView.setOnClickListener(null);
    shadowViewView = null;
  }
}
