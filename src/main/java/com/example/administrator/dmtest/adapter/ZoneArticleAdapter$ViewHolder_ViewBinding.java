/*
 * Connects the five view fields of ZoneArticleAdapter.ViewHolder to views found by id in the item
 * layout, and clears them on unbind. A lookup fails with the quoted field description if its id is
 * missing or its view has another type. unbind nulls the holder reference first, so a second call
 * throws.
 */
package com.example.administrator.dmtest.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ZoneArticleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ZoneArticleAdapter.ViewHolder target;

  public ZoneArticleAdapter$ViewHolder_ViewBinding(ZoneArticleAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    // The layout's iv_pic must be a RoundedImageView, not just any ImageView.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    ZoneArticleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetail = null;
    target.tvTitle = null;
    target.tvLike = null;
    target.tvMessage = null;
    target.ivPic = null;
  }
}
