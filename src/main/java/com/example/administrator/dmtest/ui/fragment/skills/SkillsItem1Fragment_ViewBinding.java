/*
 * Connects SkillsItem1Fragment to its inflated layout. The constructor looks up the refresh
 * layout, grid and banner pager by id, stores them in the fragment's fields, and routes tv_change
 * clicks to onViewClicked. unbind reverses this and may run only once; a second call throws.
 */
package com.example.administrator.dmtest.ui.fragment.skills;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.widget.parallaxviewpager.ParallaxViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SkillsItem1Fragment_ViewBinding implements Unbinder {
  private SkillsItem1Fragment target;

  private View tvChangeView;

  public SkillsItem1Fragment_ViewBinding(final SkillsItem1Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view has a different type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ParallaxViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'onViewClicked'");
    tvChangeView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SkillsItem1Fragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.viewpager = null;

    // Removing the listener stops tv_change from calling back into the fragment after unbind.
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
  }
}
