/*
 * Binds the fragment's refresh container, list and empty-state layout by id when constructed from
 * the root view, and clears those references again in unbind. Each lookup is required, so a layout
 * missing one of these ids fails in the constructor instead of leaving a null field.
 */
package com.example.administrator.dmtest.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MinsuSelectItemFragment_ViewBinding implements Unbinder {
  private MinsuSelectItemFragment target;

  public MinsuSelectItemFragment_ViewBinding(MinsuSelectItemFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MinsuSelectItemFragment target = this.target;
    // A second unbind throws because the first call nulled target, and this check runs before
    // anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.llNoData = null;
  }
}
