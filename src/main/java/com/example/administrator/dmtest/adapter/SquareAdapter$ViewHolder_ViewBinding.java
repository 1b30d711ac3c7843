/*
 * Ties a SquareAdapter.ViewHolder to one post row. The constructor looks up nine views in the
 * source view by id, among them the rounded picture and the floating like button, and stores each
 * in the holder field of the matching type. unbind sets all nine back to null and drops the
 * target.
 */
package com.example.administrator.dmtest.adapter;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SquareAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SquareAdapter.ViewHolder target;

  public SquareAdapter$ViewHolder_ViewBinding(SquareAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: Utils.findRequiredViewAsType throws if the id is missing from the
    // layout or names a view of another type, using the quoted field name in its message.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", RoundedImageView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
    target.fb_like = Utils.findRequiredViewAsType(source, R.id.fb_like, "field 'fb_like'", FloatingActionButton.class);
    target.iv_bottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'iv_bottom'", ImageView.class);
  }

  @Override
  public void unbind() {
    SquareAdapter.ViewHolder target = this.target;
    // After the first unbind the target is gone, so a second call throws rather than quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvName = null;
    target.tvContent = null;
    target.ivIcon = null;
    target.ivPic = null;
    target.tv_message = null;
    target.tv_like = null;
    target.fb_like = null;
    target.iv_bottom = null;
  }
}
