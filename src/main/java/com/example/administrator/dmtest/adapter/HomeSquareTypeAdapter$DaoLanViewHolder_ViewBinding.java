/*
 * Binds the seventeen view fields of a DaoLanViewHolder, including its image grid, action buttons
 * and counters, to views found by id under a root view, and clears them in unbind. The constructor
 * resolves each field through Utils.findRequiredViewAsType, which fails at construction when an id
 * is absent or has the wrong view class. unbind first takes and nulls the stored target, then
 * nulls every field, so calling it twice throws IllegalStateException.
 */
package com.example.administrator.dmtest.adapter;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class HomeSquareTypeAdapter$DaoLanViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call.
   */
  private HomeSquareTypeAdapter.DaoLanViewHolder target;

  public HomeSquareTypeAdapter$DaoLanViewHolder_ViewBinding(HomeSquareTypeAdapter.DaoLanViewHolder target,
      View source) {
    this.target = target;

    // The fields are filled in declaration order; a failure on any id stops the constructor and
    // leaves the later fields unset.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // The grid is expected to be a RecyclerView; a different view class under this id fails the
    // lookup.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.fb_like = Utils.findRequiredViewAsType(source, R.id.fb_like, "field 'fb_like'", FloatingActionButton.class);
    target.fb_share = Utils.findRequiredViewAsType(source, R.id.fb_share, "field 'fb_share'", FloatingActionButton.class);
    target.fb_message = Utils.findRequiredViewAsType(source, R.id.fb_message, "field 'fb_message'", FloatingActionButton.class);
    target.iv_bottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'iv_bottom'", ImageView.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    // Field names and ids differ from here on: rlPic takes rl_pic, and tvLikeNum, tvCommentNum and
    // tvLookNum take tv_like, tv_comment and tv_look.
    target.rlPic = Utils.findRequiredViewAsType(source, R.id.rl_pic, "field 'rlPic'", RelativeLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLikeNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvCommentNum'", TextView.class);
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLookNum'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeSquareTypeAdapter.DaoLanViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second call throws instead of nulling an already
    // cleared holder.
    this.target = null;

    target.tvDate = null;
    target.tvName = null;
    target.tvContent = null;
    target.ivIcon = null;
    target.recyclerView = null;
    target.fb_like = null;
    target.fb_share = null;
    target.fb_message = null;
    target.iv_bottom = null;
    target.rl_root = null;
    target.rl_content = null;
    target.iv_image = null;
    target.rlPic = null;
    target.tvCount = null;
    target.tvLikeNum = null;
    target.tvCommentNum = null;
    target.tvLookNum = null;
  }
}
