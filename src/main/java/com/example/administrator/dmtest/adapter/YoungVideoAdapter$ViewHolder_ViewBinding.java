/*
 * ButterKnife view binding for YoungVideoAdapter.ViewHolder: the constructor looks up twelve child
 * views of the given row view by resource id and assigns each to the matching holder field.
 * unbind() drops the holder reference and sets every one of those fields back to null.
 */
package com.example.administrator.dmtest.adapter;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.video.YoungVideo;
import com.example.administrator.dmtest.widget.FlowLayout;
import com.jaren.lib.view.LikeView;

public class YoungVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(). unbind() uses its null state as the
   * marker that the bindings are already cleared.
   */
  private YoungVideoAdapter.ViewHolder target;

  @UiThread
  public YoungVideoAdapter$ViewHolder_ViewBinding(YoungVideoAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view with the id is missing or has a different type, so
    // a layout without any of these ids fails here rather than leaving a holder field null. The
    // quoted field name only appears in that error message.
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", YoungVideo.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.fb_like = Utils.findRequiredViewAsType(source, R.id.fb_like, "field 'fb_like'", FloatingActionButton.class);
    target.fbComment = Utils.findRequiredViewAsType(source, R.id.fb_comment, "field 'fbComment'", FloatingActionButton.class);
    target.fbDeal = Utils.findRequiredViewAsType(source, R.id.fb_deal, "field 'fbDeal'", FloatingActionButton.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.iv_like = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", LikeView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayout.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  public void unbind() {
    YoungVideoAdapter.ViewHolder target = this.target;
    // A second unbind() call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even if clearing is interrupted a repeat call
    // still hits the guard above.
    this.target = null;

    target.video = null;
    target.tvTitle = null;
    target.fb_like = null;
    target.fbComment = null;
    target.fbDeal = null;
    target.ivIcon = null;
    target.ivVip = null;
    target.tvDes = null;
    target.tvUserName = null;
    target.iv_like = null;
    target.flowLayout = null;
    target.tv_count = null;
  }
}
