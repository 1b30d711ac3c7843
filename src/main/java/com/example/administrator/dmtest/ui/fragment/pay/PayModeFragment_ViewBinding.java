/*
 * Connects PayModeFragment's radio group, payment label and gradient price view to the matching
 * views in the inflated layout by id. The constructor uses findRequiredViewAsType, which throws on
 * a missing or mistyped view. unbind nulls the fields and throws if called again.
 */
package com.example.administrator.dmtest.ui.fragment.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.widget.GradientTextView;

public class PayModeFragment_ViewBinding implements Unbinder {
  private PayModeFragment target;

  @UiThread
  public PayModeFragment_ViewBinding(PayModeFragment target, View source) {
    this.target = target;

    target.rg_pay_mode = Utils.findRequiredViewAsType(source, R.id.rg_pay_mode, "field 'rg_pay_mode'", RadioGroup.class);
    // The tvMode field is bound to the view with id tv_pay_mode, so the field name and the id
    // differ.
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_pay_mode, "field 'tvMode'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", GradientTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayModeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_pay_mode = null;
    target.tvMode = null;
    target.tvPrice = null;
  }
}
