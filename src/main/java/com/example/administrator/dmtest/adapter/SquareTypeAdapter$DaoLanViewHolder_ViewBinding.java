/*
 * Binds the eighteen widgets of a DaoLanViewHolder row: a picture grid, a single-picture cover,
 * three floating buttons, and the like, comment and view counters. The constructor resolves each
 * id under source to its declared type and stores it on the holder. unbind clears the same fields
 * and the target reference, and any further unbind throws.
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
import com.jaren.lib.view.LikeView;

public class SquareTypeAdapter$DaoLanViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private SquareTypeAdapter.DaoLanViewHolder target;

  public SquareTypeAdapter$DaoLanViewHolder_ViewBinding(SquareTypeAdapter.DaoLanViewHolder target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // The field name and the id differ here: recyclerView holds the view with id recyclerView_pic,
    // the grid that setDaoLanData fills when a post has six or more images.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_pic, "field 'recyclerView'", RecyclerView.class);
    target.fb_like = Utils.findRequiredViewAsType(source, R.id.fb_like, "field 'fb_like'", FloatingActionButton.class);
    target.fb_share = Utils.findRequiredViewAsType(source, R.id.fb_share, "field 'fb_share'", FloatingActionButton.class);
    target.fb_message = Utils.findRequiredViewAsType(source, R.id.fb_message, "field 'fb_message'", FloatingActionButton.class);
    target.iv_bottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'iv_bottom'", ImageView.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.rlPic = Utils.findRequiredViewAsType(source, R.id.rl_pic, "field 'rlPic'", RelativeLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // LikeView comes from the com.jaren library; a view of any other type under lv_like makes this
    // lookup throw.
    target.lv_like = Utils.findRequiredViewAsType(source, R.id.lv_like, "field 'lv_like'", LikeView.class);
    // The counter fields are named for their role, not their ids: tv_like goes to tvLikeNum,
    // tv_comment to tvCommentNum and tv_look to tvLookNum.
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLikeNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvCommentNum'", TextView.class);
    target.tvLookNum = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLookNum'", TextView.class);
  }

  @Override
  public void unbind() {
    SquareTypeAdapter.DaoLanViewHolder target = this.target;
    // Throws on a second call, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder outlive its row without keeping references to these
    // views.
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
    target.lv_like = null;
    target.tvLikeNum = null;
    target.tvCommentNum = null;
    target.tvLookNum = null;
  }
}
