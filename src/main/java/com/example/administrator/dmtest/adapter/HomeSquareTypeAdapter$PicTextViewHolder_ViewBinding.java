/*
 * Binds the ten view fields of a PicTextViewHolder to views found by id under a root view, and
 * clears them in unbind. The constructor resolves each field through Utils.findRequiredViewAsType.
 * unbind nulls the stored target first, so only its first call succeeds and any later call throws
 * IllegalStateException.
 */
package com.example.administrator.dmtest.adapter;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.widget.TextViewVertical;

public class HomeSquareTypeAdapter$PicTextViewHolder_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, then null.
   */
  private HomeSquareTypeAdapter.PicTextViewHolder target;

  public HomeSquareTypeAdapter$PicTextViewHolder_ViewBinding(HomeSquareTypeAdapter.PicTextViewHolder target,
      View source) {
    this.target = target;

    // The title must be the app's TextViewVertical; a plain TextView under tv_title would fail
    // this typed lookup.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextViewVertical.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tv_pinyin = Utils.findRequiredViewAsType(source, R.id.tv_pinyin, "field 'tv_pinyin'", TextView.class);
    // The three action buttons must be FloatingActionButton instances.
    target.fb_message = Utils.findRequiredViewAsType(source, R.id.fb_message, "field 'fb_message'", FloatingActionButton.class);
    target.fb_like = Utils.findRequiredViewAsType(source, R.id.fb_like, "field 'fb_like'", FloatingActionButton.class);
    target.fb_share = Utils.findRequiredViewAsType(source, R.id.fb_share, "field 'fb_share'", FloatingActionButton.class);
    target.iv_bottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'iv_bottom'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeSquareTypeAdapter.PicTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind throw.
    this.target = null;

    target.tvTitle = null;
    target.ivIcon = null;
    target.tvName = null;
    target.ivBg = null;
    target.tvContent = null;
    target.tv_pinyin = null;
    target.fb_message = null;
    target.fb_like = null;
    target.fb_share = null;
    target.iv_bottom = null;
  }
}
