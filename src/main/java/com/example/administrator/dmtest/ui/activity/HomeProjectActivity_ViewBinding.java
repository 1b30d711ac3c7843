/*
 * Binds HomeProjectActivity's refresh layout, list and empty view from their ids, and releases
 * them on unbind. Subclasses that override unbind must call it, as @CallSuper marks.
 */
package com.example.administrator.dmtest.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeProjectActivity_ViewBinding implements Unbinder {
  private HomeProjectActivity target;

  @UiThread
  public HomeProjectActivity_ViewBinding(HomeProjectActivity target) {
    // Starts the search at the decor view, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeProjectActivity_ViewBinding(HomeProjectActivity target, View source) {
    this.target = target;

    // Looks the view up by id and checks its type; a missing or mismatched view raises an error
    // naming the field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeProjectActivity target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.llNoData = null;
  }
}
