/*
 * Connects OrderAdapter.ViewHolder to an order row. The constructor looks up seven views by id
 * (six TextViews and one ImageView) and stores them in the holder's fields; unbind clears them all
 * along with the target.
 */
package com.example.administrator.dmtest.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderAdapter.ViewHolder target;

  @UiThread
  public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception when the id is missing from the row or the view has a
    // different type, so item_order must contain all seven.
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_com = Utils.findRequiredViewAsType(source, R.id.tv_com, "field 'tv_com'", TextView.class);
    target.tv_pub_time = Utils.findRequiredViewAsType(source, R.id.tv_pub_time, "field 'tv_pub_time'", TextView.class);
    target.tv_use_time = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tv_use_time'", TextView.class);
    target.iv_deal = Utils.findRequiredViewAsType(source, R.id.iv_deal, "field 'iv_deal'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderAdapter.ViewHolder target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order = null;
    target.tv_pay_money = null;
    target.tv_title = null;
    target.tv_com = null;
    target.tv_pub_time = null;
    target.tv_use_time = null;
    target.iv_deal = null;
  }
}
