/*
 * Connects the @BindView fields of GoodsOrderAdapter.ViewHolder to views inside an inflated row,
 * and disconnects them again. The constructor looks up each id in source and casts it to the
 * field's type. unbind nulls the same nine fields and may run only once, because it clears target
 * first.
 */
package com.example.administrator.dmtest.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class GoodsOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsOrderAdapter.ViewHolder target;

  @UiThread
  public GoodsOrderAdapter$ViewHolder_ViewBinding(GoodsOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or its view is not of the
    // requested class; the quoted field name appears in that error.
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_com = Utils.findRequiredViewAsType(source, R.id.tv_com, "field 'tv_com'", TextView.class);
    target.tv_pub_time = Utils.findRequiredViewAsType(source, R.id.tv_pub_time, "field 'tv_pub_time'", TextView.class);
    target.tv_use_time = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tv_use_time'", TextView.class);
    target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
    target.tvReceived = Utils.findRequiredViewAsType(source, R.id.tv_received, "field 'tvReceived'", TextView.class);
    target.iv_deal = Utils.findRequiredViewAsType(source, R.id.iv_deal, "field 'iv_deal'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodsOrderAdapter.ViewHolder target = this.target;
    // A second unbind ends here, because the first one set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is dropped before the fields are cleared, so this binder holds nothing
    // afterwards.
    this.target = null;

    target.tv_order = null;
    target.tv_pay_money = null;
    target.tv_title = null;
    target.tv_com = null;
    target.tv_pub_time = null;
    target.tv_use_time = null;
    target.tvLogistics = null;
    target.tvReceived = null;
    target.iv_deal = null;
  }
}
