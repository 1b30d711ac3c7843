/*
 * Binds the five view fields of a WhiteCardViewHolder, among them a GradientTextView, to views
 * found by id under a root view, and clears them in unbind. unbind nulls the stored target first,
 * so a second call throws IllegalStateException.
 */
package com.example.administrator.dmtest.adapter;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.widget.GradientTextView;

public class HomeSquareTypeAdapter$WhiteCardViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private HomeSquareTypeAdapter.WhiteCardViewHolder target;

  public HomeSquareTypeAdapter$WhiteCardViewHolder_ViewBinding(HomeSquareTypeAdapter.WhiteCardViewHolder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.fb_like = Utils.findRequiredViewAsType(source, R.id.fb_like, "field 'fb_like'", FloatingActionButton.class);
    target.iv_bottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'iv_bottom'", ImageView.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
    // The gt id must resolve to the app's GradientTextView or the lookup fails.
    target.gt = Utils.findRequiredViewAsType(source, R.id.gt, "field 'gt'", GradientTextView.class);
  }

  @Override
  public void unbind() {
    HomeSquareTypeAdapter.WhiteCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A repeated unbind finds target null and throws.
    this.target = null;

    target.tvContent = null;
    target.fb_like = null;
    target.iv_bottom = null;
    target.tv_like = null;
    target.gt = null;
  }
}
