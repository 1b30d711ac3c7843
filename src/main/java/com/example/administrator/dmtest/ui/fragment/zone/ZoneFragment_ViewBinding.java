/*
 * Binds ZoneFragment's tab indicator and view pager fields from its layout by id, and clears both
 * on unbind, which throws if called a second time.
 */
package com.example.administrator.dmtest.ui.fragment.zone;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ZoneFragment_ViewBinding implements Unbinder {
  private ZoneFragment target;

  public ZoneFragment_ViewBinding(ZoneFragment target, View source) {
    this.target = target;

    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  /**
   * Clearing target first makes a second unbind fail fast instead of nulling the fields again.
   */
  @Override
  public void unbind() {
    ZoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.viewpager = null;
  }
}
