/*
 * Assigns HomeMoreDetailActivity's title, description and phone text views from their ids, and
 * sets them to null on unbind.
 */
package com.example.administrator.dmtest.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class HomeMoreDetailActivity_ViewBinding implements Unbinder {
  private HomeMoreDetailActivity target;

  @UiThread
  public HomeMoreDetailActivity_ViewBinding(HomeMoreDetailActivity target) {
    // Searches from the window's decor view, which holds the content set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeMoreDetailActivity_ViewBinding(HomeMoreDetailActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the error if the view is missing or is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMoreDetailActivity target = this.target;
    // Guards against a second unbind; the target reference is dropped before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDes = null;
    target.tvPhone = null;
  }
}
