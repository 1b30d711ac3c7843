/*
 * Links the refresh layout, list and empty-state container of YoungVideoDetailActivity to its
 * fields through ButterKnife's Unbinder. The constructor looks each view up by id under the source
 * view, which defaults to the window's decor view. unbind clears the fields and the stored
 * activity, so a second call throws.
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

public class YoungVideoDetailActivity_ViewBinding implements Unbinder {
  private YoungVideoDetailActivity target;

  @UiThread
  public YoungVideoDetailActivity_ViewBinding(YoungVideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YoungVideoDetailActivity_ViewBinding(YoungVideoDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes these lookups throw, with the quoted field
    // name in the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YoungVideoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.llNoData = null;
  }
}
