/*
 * Connects PayCountFragment's six view fields to the matching views in the inflated layout by id.
 * These are the gradient price, postage note, quantity label, option grid, quantity control and
 * selection summary. The constructor uses findRequiredViewAsType, which throws if a view is
 * missing or has the wrong type. unbind nulls every field and clears the target first, so a second
 * call throws IllegalStateException.
 */
package com.example.administrator.dmtest.ui.fragment.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.widget.GradientTextView;
import com.example.administrator.dmtest.widget.VolumeView;

public class PayCountFragment_ViewBinding implements Unbinder {
  private PayCountFragment target;

  @UiThread
  public PayCountFragment_ViewBinding(PayCountFragment target, View source) {
    this.target = target;

    // tvPrice is looked up as GradientTextView, so the layout's tv_price view has to be that type.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", GradientTextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price_2, "field 'tvPrice2'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The VolumeView bound here feeds the quantity listener that PayCountFragment sets in
    // initData.
    target.volume = Utils.findRequiredViewAsType(source, R.id.volume, "field 'volume'", VolumeView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayCountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvPrice2 = null;
    target.tvCount = null;
    target.recyclerView = null;
    target.volume = null;
    target.tvSelect = null;
  }
}
