/*
 * Binds the add-new card holder to its layout: the constructor looks up R.id.tv_add in the item
 * view and stores it in the holder's tvAdd, and unbind clears that field.
 */
package com.example.administrator.dmtest.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class SquarePersonalPageAdapter$AddSquareViewHolder_ViewBinding implements Unbinder {
  private SquarePersonalPageAdapter.AddSquareViewHolder target;

  @UiThread
  public SquarePersonalPageAdapter$AddSquareViewHolder_ViewBinding(SquarePersonalPageAdapter.AddSquareViewHolder target, View source) {
    this.target = target;

    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquarePersonalPageAdapter.AddSquareViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdd = null;
  }
}
