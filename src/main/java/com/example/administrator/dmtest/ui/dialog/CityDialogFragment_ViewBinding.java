/*
 * Connects CityDialogFragment to its inflated layout by finding each required view, casting it and
 * writing it into the fragment's fields. It also gives both header labels debounced click
 * listeners that forward to clickView. The two clickable views are kept so that unbind can detach
 * their listeners. unbind may run only once per binding, and it clears both the fragment's fields
 * and its own references.
 */
package com.example.administrator.dmtest.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class CityDialogFragment_ViewBinding implements Unbinder {
  private CityDialogFragment target;

  private View view2131297097;

  private View view2131297001;

  @UiThread
  public CityDialogFragment_ViewBinding(final CityDialogFragment target, View source) {
    this.target = target;

    View view;
    // If the view is missing, findRequiredView fails, and the text given here names the field and
    // method in the error.
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tv_province' and method 'clickView'");
    target.tv_province = Utils.castView(view, R.id.tv_province, "field 'tv_province'", TextView.class);
    view2131297097 = view;
    // The debounced listener ignores a click that comes too soon after an earlier one, then routes
    // the click to clickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tv_area' and method 'clickView'");
    target.tv_area = Utils.castView(view, R.id.tv_area, "field 'tv_area'", TextView.class);
    view2131297001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Both lists are looked up and cast in one step because they have no click binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityDialogFragment target = this.target;
    // Calling unbind a second time throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_province = null;
    target.tv_area = null;
    target.recyclerView = null;
    target.recyclerView1 = null;

    // Detaching the anonymous listeners drops their captured reference to the fragment.
    view2131297097.setOnClickListener(null);
    view2131297097 = null;
    view2131297001.setOnClickListener(null);
    view2131297001 = null;
  }
}
