/*
 * Binds HomeMinsuV2Fragment's banner, refresh layout, marquee and animated title from its inflated
 * layout, and clears them on unbind. The fragment's setup code uses these fields, so binding must
 * happen before it.
 */
package com.example.administrator.dmtest.ui.fragment.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.administrator.dmtest.R;
import com.hanks.htextview.scale.ScaleTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunsky.marqueeview.MarqueeView;

public class HomeMinsuV2Fragment_ViewBinding implements Unbinder {
  private HomeMinsuV2Fragment target;

  /**
   * Each lookup throws if the id is missing or the view is of another type, so a layout mismatch
   * fails here.
   */
  public HomeMinsuV2Fragment_ViewBinding(HomeMinsuV2Fragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.marquee = Utils.findRequiredViewAsType(source, R.id.marquee, "field 'marquee'", MarqueeView.class);
    target.tv_scale = Utils.findRequiredViewAsType(source, R.id.tv_scale, "field 'tv_scale'", ScaleTextView.class);
  }

  @Override
  public void unbind() {
    HomeMinsuV2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.refreshLayout = null;
    target.marquee = null;
    target.tv_scale = null;
  }
}
