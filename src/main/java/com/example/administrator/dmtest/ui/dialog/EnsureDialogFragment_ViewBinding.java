/*
 * Connects EnsureDialogFragment to its layout by finding and casting two checkboxes and two row
 * containers into the fragment's fields. The done view gets a debounced click listener that calls
 * onViewClicked. That view is kept so that unbind can detach its listener, and unbind may run only
 * once per binding.
 */
package com.example.administrator.dmtest.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class EnsureDialogFragment_ViewBinding implements Unbinder {
  private EnsureDialogFragment target;

  private View view2131297035;

  @UiThread
  public EnsureDialogFragment_ViewBinding(final EnsureDialogFragment target, View source) {
    this.target = target;

    View view;
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb_2, "field 'cb2'", CheckBox.class);
    target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb_3, "field 'cb3'", CheckBox.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    // The done view is found for its click only and is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'onViewClicked'");
    view2131297035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnsureDialogFragment target = this.target;
    // Throws on a repeated unbind, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb2 = null;
    target.cb3 = null;
    target.ll2 = null;
    target.ll3 = null;

    view2131297035.setOnClickListener(null);
    view2131297035 = null;
  }
}
