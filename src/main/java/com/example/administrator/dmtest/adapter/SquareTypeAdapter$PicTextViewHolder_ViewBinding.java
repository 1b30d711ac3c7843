/*
 * Resolves the eleven widgets of a PicTextViewHolder, the picture-and-text card, from one inflated
 * row, and clears them on unbind. Each lookup both finds the id under source and checks the view's
 * class. A layout that swaps a widget type therefore fails when the holder is constructed, not
 * when the widget is first used.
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
import com.jaren.lib.view.LikeView;

public class SquareTypeAdapter$PicTextViewHolder_ViewBinding implements Unbinder {
  private SquareTypeAdapter.PicTextViewHolder target;

  public SquareTypeAdapter$PicTextViewHolder_ViewBinding(SquareTypeAdapter.PicTextViewHolder target,
      View source) {
    this.target = target;

    // tv_title must be the app's own TextViewVertical, not a plain TextView; setPicTextData
    // applies a font from assets to it.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextViewVertical.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tv_pinyin = Utils.findRequiredViewAsType(source, R.id.tv_pinyin, "field 'tv_pinyin'", TextView.class);
    // The three floating buttons are bound in the order message, like, share; each lookup is
    // independent, so the order has no effect.
    target.fb_message = Utils.findRequiredViewAsType(source, R.id.fb_message, "field 'fb_message'", FloatingActionButton.class);
    target.fb_like = Utils.findRequiredViewAsType(source, R.id.fb_like, "field 'fb_like'", FloatingActionButton.class);
    target.fb_share = Utils.findRequiredViewAsType(source, R.id.fb_share, "field 'fb_share'", FloatingActionButton.class);
    target.iv_bottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'iv_bottom'", ImageView.class);
    target.lv_like = Utils.findRequiredViewAsType(source, R.id.lv_like, "field 'lv_like'", LikeView.class);
  }

  @Override
  public void unbind() {
    SquareTypeAdapter.PicTextViewHolder target = this.target;
    // Throws when called twice, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.lv_like = null;
  }
}
