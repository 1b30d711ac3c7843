/*
 * Connects a Cooking1Fragment to its inflated layout: the constructor looks up eight views by id,
 * stores them in the fragment's fields, and wires clicks on the sv view to onViewClicked. unbind
 * clears those fields and removes the click listener, and it may run only once.
 */
package com.example.administrator.dmtest.ui.fragment.cooking;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.administrator.dmtest.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Cooking1Fragment_ViewBinding implements Unbinder {
  private Cooking1Fragment target;

  private View view2131296933;

  public Cooking1Fragment_ViewBinding(final Cooking1Fragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout that lacks one of these ids, or holds a view of another
    // type there, makes binding fail instead of leaving a null field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", RoundedImageView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sv, "method 'onViewClicked'");
    view2131296933 = view;
    // The clicked view is not passed on, because onViewClicked takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Cooking1Fragment target = this.target;
    // target is set to null right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.banner = null;
    target.recyclerView = null;
    target.ivPic = null;
    target.tvSign = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvDes = null;

    view2131296933.setOnClickListener(null);
    view2131296933 = null;
  }
}
