/*
 * Wires the views of one reply row into CommentExpandAdapter.ChildHolder and releases them later.
 * The constructor is reached through ButterKnife.bind in the holder and stores each view found in
 * the row, throwing if an id is missing. unbind nulls the fields and throws if called a second
 * time.
 */
package com.example.administrator.dmtest.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CommentExpandAdapter$ChildHolder_ViewBinding implements Unbinder {
  private CommentExpandAdapter.ChildHolder target;

  public CommentExpandAdapter$ChildHolder_ViewBinding(CommentExpandAdapter.ChildHolder target,
      View source) {
    this.target = target;

    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.reply_user_name = Utils.findRequiredViewAsType(source, R.id.reply_user_name, "field 'reply_user_name'", TextView.class);
    // Field and id names differ here: tv_content comes from reply_item_content and tv_time from
    // comment_item_time, so renaming either id in the layout must be matched in this class.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.reply_item_content, "field 'tv_content'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.user_logo, "field 'logo'", CircleImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.comment_item_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentExpandAdapter.ChildHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.user_name = null;
    target.reply_user_name = null;
    target.tv_content = null;
    target.logo = null;
    target.tv_time = null;
  }
}
