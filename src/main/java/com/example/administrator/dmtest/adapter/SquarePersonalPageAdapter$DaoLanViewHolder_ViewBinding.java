/*
 * Connects a DaoLanViewHolder to its item layout, filling fourteen view fields from the source
 * view and clearing them again in unbind. The fields cover the author line, the text, the three
 * round action buttons, and the image grid and single-picture panel that the adapter switches
 * between. Construction and release follow the same pattern: a lookup by id with a type check,
 * then a one-time unbind.
 */
package com.example.administrator.dmtest.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class SquarePersonalPageAdapter$DaoLanViewHolder_ViewBinding implements Unbinder {
  private SquarePersonalPageAdapter.DaoLanViewHolder target;

  @UiThread
  public SquarePersonalPageAdapter$DaoLanViewHolder_ViewBinding(SquarePersonalPageAdapter.DaoLanViewHolder target,
      View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // Here the field name and id differ: recyclerView reads recyclerView_pic and, further down,
    // rlPic reads rl_pic, so renaming an id in the layout means changing it here as well.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_pic, "field 'recyclerView'", RecyclerView.class);
    // fb_like, fb_share and fb_message must be FloatingActionButton views in the layout, because
    // the adapter sets their images through FloatingActionButton.
    target.fb_like = Utils.findRequiredViewAsType(source, R.id.fb_like, "field 'fb_like'", FloatingActionButton.class);
    target.fb_share = Utils.findRequiredViewAsType(source, R.id.fb_share, "field 'fb_share'", FloatingActionButton.class);
    target.fb_message = Utils.findRequiredViewAsType(source, R.id.fb_message, "field 'fb_message'", FloatingActionButton.class);
    target.iv_bottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'iv_bottom'", ImageView.class);
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.rlPic = Utils.findRequiredViewAsType(source, R.id.rl_pic, "field 'rlPic'", RelativeLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquarePersonalPageAdapter.DaoLanViewHolder target = this.target;
    // Throws when unbind runs a second time, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound.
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
  }
}
