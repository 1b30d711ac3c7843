/*
 * Connects ZoneFragmentV2 to its inflated layout. The constructor looks up each view by id, casts
 * it to the field's type and stores it on the fragment, then wires the floating button and the two
 * text links to onViewClicked. The clicked views are kept so that unbind can detach their
 * listeners. unbind clears every field and may run only once; a second call throws.
 */
package com.example.administrator.dmtest.ui.fragment.zone;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.administrator.dmtest.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZoneFragmentV2_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses null to detect a repeated call.
   */
  private ZoneFragmentV2 target;

  private View fbAddClickedView;

  private View tvChangeClickedView;

  private View tvMoreClickedView;

  public ZoneFragmentV2_ViewBinding(final ZoneFragmentV2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when the id is missing or the
    // view has another type, so a layout mismatch shows up at binding time.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.recyclerViewArticle = Utils.findRequiredViewAsType(source, R.id.recyclerView_article, "field 'recyclerViewArticle'", RecyclerView.class);
    target.recyclerViewSquare = Utils.findRequiredViewAsType(source, R.id.recyclerView_square, "field 'recyclerViewSquare'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fb_add, "field 'fb_add' and method 'onViewClicked'");
    target.fb_add = Utils.castView(view, R.id.fb_add, "field 'fb_add'", FloatingActionButton.class);
    fbAddClickedView = view;
    // DebouncingOnClickListener drops clicks that arrive right after another one, so a fast double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    tvChangeClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the fragment's view fields and removes the click listeners, so neither side keeps the
   * views alive after the layout is gone.
   */
  @Override
  public void unbind() {
    ZoneFragmentV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.recyclerViewArticle = null;
    target.recyclerViewSquare = null;
    target.refreshLayout = null;
    target.fb_add = null;
    target.scrollView = null;
    target.tvChange = null;
    target.tvMore = null;

    fbAddClickedView.setOnClickListener(null);
    fbAddClickedView = null;
    tvChangeClickedView.setOnClickListener(null);
    tvChangeClickedView = null;
    tvMoreClickedView.setOnClickListener(null);
    tvMoreClickedView = null;
  }
}
