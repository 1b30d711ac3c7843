/*
 * Binds PersonalPageArticleFragment's recyclerView, refreshLayout and llNoData fields to views
 * found by id in the inflated layout, and sets them back to null on unbind.
 */
package com.example.administrator.dmtest.ui.fragment.personalPage;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonalPageArticleFragment_ViewBinding implements Unbinder {
  private PersonalPageArticleFragment target;

  @UiThread
  public PersonalPageArticleFragment_ViewBinding(PersonalPageArticleFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The field llNoData maps to the layout id ll_no_data, whose name differs from the field's.
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonalPageArticleFragment target = this.target;
    // Clearing target first means a second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.llNoData = null;
  }
}
