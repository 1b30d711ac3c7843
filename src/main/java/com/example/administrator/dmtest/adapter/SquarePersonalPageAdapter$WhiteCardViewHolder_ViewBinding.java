/*
 * Connects a WhiteCardViewHolder to its layout, storing the content text, like button, bottom
 * image and like-count text found by id in source. unbind clears target first and then the four
 * fields, so it can succeed only once.
 */
package com.example.administrator.dmtest.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class SquarePersonalPageAdapter$WhiteCardViewHolder_ViewBinding implements Unbinder {
  private SquarePersonalPageAdapter.WhiteCardViewHolder target;

  @UiThread
  public SquarePersonalPageAdapter$WhiteCardViewHolder_ViewBinding(SquarePersonalPageAdapter.WhiteCardViewHolder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // fb_like must be a FloatingActionButton in the layout, because the adapter sets its star icon
    // and disables it briefly after a like.
    target.fb_like = Utils.findRequiredViewAsType(source, R.id.fb_like, "field 'fb_like'", FloatingActionButton.class);
    target.iv_bottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'iv_bottom'", ImageView.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquarePersonalPageAdapter.WhiteCardViewHolder target = this.target;
    // Throws on a second unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.fb_like = null;
    target.iv_bottom = null;
    target.tv_like = null;
  }
}
