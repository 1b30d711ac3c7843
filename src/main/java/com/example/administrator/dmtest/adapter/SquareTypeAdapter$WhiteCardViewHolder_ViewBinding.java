/*
 * Binds the five widgets of a WhiteCardViewHolder, the plain text card with one like button, and
 * releases them on unbind. The constructor stores each looked-up, type-checked view on the holder.
 * unbind nulls the same five fields and the target, and throws if it runs again.
 */
package com.example.administrator.dmtest.adapter;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.jaren.lib.view.LikeView;

public class SquareTypeAdapter$WhiteCardViewHolder_ViewBinding implements Unbinder {
  private SquareTypeAdapter.WhiteCardViewHolder target;

  public SquareTypeAdapter$WhiteCardViewHolder_ViewBinding(SquareTypeAdapter.WhiteCardViewHolder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.fb_like = Utils.findRequiredViewAsType(source, R.id.fb_like, "field 'fb_like'", FloatingActionButton.class);
    target.iv_bottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'iv_bottom'", ImageView.class);
    // tv_like holds the "人喜欢了" count line that setWhiteCardData writes.
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
    target.lv_like = Utils.findRequiredViewAsType(source, R.id.lv_like, "field 'lv_like'", LikeView.class);
  }

  @Override
  public void unbind() {
    SquareTypeAdapter.WhiteCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.fb_like = null;
    target.iv_bottom = null;
    target.tv_like = null;
    target.lv_like = null;
  }
}
