/*
 * Connects the three TextView fields of HomeMoreAdapter.ViewHolder to an inflated row and clears
 * them on unbind. unbind may run only once, because it nulls target before the fields.
 */
package com.example.administrator.dmtest.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class HomeMoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeMoreAdapter.ViewHolder target;

  @UiThread
  public HomeMoreAdapter$ViewHolder_ViewBinding(HomeMoreAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or is not a TextView; the quoted field
    // name appears in the error.
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeMoreAdapter.ViewHolder target = this.target;
    // A repeated unbind fails here, since target was already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvDes = null;
    target.tvTitle = null;
    target.tvPhone = null;
  }
}
