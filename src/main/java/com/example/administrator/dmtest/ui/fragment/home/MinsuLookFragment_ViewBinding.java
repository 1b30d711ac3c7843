/*
 * Connects MinsuLookFragment to its layout: the constructor finds the required tv_test view and
 * routes its clicks through a debouncing listener to clickView, and unbind detaches that listener
 * and drops both references.
 */
package com.example.administrator.dmtest.ui.fragment.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class MinsuLookFragment_ViewBinding implements Unbinder {
  private MinsuLookFragment target;
  private View tvTestView;

  public MinsuLookFragment_ViewBinding(final MinsuLookFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_test, "method 'clickView'");
    tvTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MinsuLookFragment target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvTestView.setOnClickListener(null);
    tvTestView = null;
  }
}
