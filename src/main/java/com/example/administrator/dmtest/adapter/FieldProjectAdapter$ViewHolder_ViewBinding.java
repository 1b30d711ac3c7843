/*
 * Wires the seven views of an item_home_project row into FieldProjectAdapter.ViewHolder and
 * releases them later. The constructor is reached through ButterKnife.bind in the holder. It
 * stores each view found in source and fails if an id is missing or holds another type. unbind
 * nulls the fields once and throws on a second call.
 */
package com.example.administrator.dmtest.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

import martinbzdqsm.com.parallaxscrollimageview_master.ParallaxImageView;

public class FieldProjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FieldProjectAdapter.ViewHolder target;

  public FieldProjectAdapter$ViewHolder_ViewBinding(FieldProjectAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    // tvDate is read from tv_end_date, not from an id named after the field.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvDate'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // The view must be a ParallaxImageView for this typed lookup to succeed.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ParallaxImageView.class);
  }

  @Override
  public void unbind() {
    FieldProjectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.tvTitle = null;
    target.tvLike = null;
    target.tvMessage = null;
    target.tvDate = null;
    target.tvType = null;
    target.ivPic = null;
  }
}
