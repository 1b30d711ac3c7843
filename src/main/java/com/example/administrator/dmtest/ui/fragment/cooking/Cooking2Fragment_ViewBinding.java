/*
 * Connects a Cooking2Fragment to its inflated layout by filling five of its view fields from
 * required lookups, and unbind sets them back to null. No click listeners are attached, so unbind
 * only clears fields, and it may run only once.
 */
package com.example.administrator.dmtest.ui.fragment.cooking;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Cooking2Fragment_ViewBinding implements Unbinder {
  private Cooking2Fragment target;

  public Cooking2Fragment_ViewBinding(Cooking2Fragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes binding fail instead of leaving the field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", RoundedImageView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    Cooking2Fragment target = this.target;
    // Setting target to null after this check makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.ivPic = null;
    target.tvSign = null;
    target.tvTitle = null;
  }
}
