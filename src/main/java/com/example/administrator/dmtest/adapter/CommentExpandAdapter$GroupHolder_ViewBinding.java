/*
 * Wires the views of one top-level comment row into CommentExpandAdapter.GroupHolder and releases
 * them later. The constructor is reached through ButterKnife.bind in the holder. It stores each
 * view found in the row and fails if an id is missing or holds another view type. unbind nulls all
 * five fields once and throws on any later call.
 */
package com.example.administrator.dmtest.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.jaren.lib.view.LikeView;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentExpandAdapter$GroupHolder_ViewBinding implements Unbinder {
  private CommentExpandAdapter.GroupHolder target;

  public CommentExpandAdapter$GroupHolder_ViewBinding(CommentExpandAdapter.GroupHolder target,
      View source) {
    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.comment_item_logo, "field 'logo'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.comment_item_userName, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.comment_item_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.comment_item_time, "field 'tv_time'", TextView.class);
    // The layout view with id iv_like must be a LikeView from com.jaren.lib, or this typed lookup
    // fails.
    target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", LikeView.class);
  }

  @Override
  public void unbind() {
    CommentExpandAdapter.GroupHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.tv_name = null;
    target.tv_content = null;
    target.tv_time = null;
    target.iv_like = null;
  }
}
