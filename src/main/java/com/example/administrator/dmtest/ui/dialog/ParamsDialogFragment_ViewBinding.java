/*
 * Binds a ParamsDialogFragment's recyclerView field and routes taps on the done button to
 * onViewClicked; unbind clears both and may be called only once.
 */
package com.example.administrator.dmtest.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class ParamsDialogFragment_ViewBinding implements Unbinder {
  private ParamsDialogFragment target;

  private View tvDoneView;

  @UiThread
  public ParamsDialogFragment_ViewBinding(final ParamsDialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the recyclerView id is absent or the view found is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'onViewClicked'");
    tvDoneView = view;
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
    ParamsDialogFragment target = this.target;
    // A null target means unbind already ran; the field is cleared first, so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Detaching the listener stops the button from holding a reference back to the fragment.
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
  }
}
