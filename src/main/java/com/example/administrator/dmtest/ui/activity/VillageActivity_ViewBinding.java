/*
 * Binds VillageActivity's tab strip and pager fields to views in its layout and clears both on
 * unbind. Each lookup is required, so a layout without either id fails at bind time. A second
 * unbind throws.
 */
package com.example.administrator.dmtest.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VillageActivity_ViewBinding implements Unbinder {
  private VillageActivity target;

  public VillageActivity_ViewBinding(VillageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VillageActivity_ViewBinding(VillageActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    VillageActivity target = this.target;
    // target is set to null before the fields are cleared, so calling unbind twice ends in this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
  }
}
