/*
 * Binds a PayDialogFragment's tv_buy field to the buy button and routes its taps to clickView;
 * unbind reverses both and may run only once.
 */
package com.example.administrator.dmtest.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class PayDialogFragment_ViewBinding implements Unbinder {
  private PayDialogFragment target;

  private View tvBuyView;

  @UiThread
  public PayDialogFragment_ViewBinding(final PayDialogFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, so the error message for a missing
    // id names both.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'clickView'");
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field as well as the listener leaves neither the fragment nor the view pointing
    // at the other.
    target.tv_buy = null;

    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
  }
}
