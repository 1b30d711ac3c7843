/*
 * Binds WriteArticleActivity's view fields from a root view and routes taps on nine views to its
 * clickView method. Each click goes through DebouncingOnClickListener, which drops rapid repeated
 * clicks. The clickable views are kept in fields so that unbind can detach their listeners and
 * clear every bound field on the activity.
 */
package com.example.administrator.dmtest.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.example.richlib.view.RichEditor;

public class WriteArticleActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null marks the bindings as already released.
   */
  private WriteArticleActivity target;

  /**
   * Kept only so unbind can remove the click listeners set on these views.
   */
  private View tvTypeView;
  private View buttonBoldView;
  private View buttonTextColorView;
  private View buttonImageView;
  private View buttonUnderlineView;
  private View buttonItalicView;
  private View ivBackView;
  private View ivSubmitView;
  private View rlAddBgView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set or the
   * required lookups fail.
   */
  public WriteArticleActivity_ViewBinding(WriteArticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws when the id is missing from source; the quoted text names the
   * field or method in that error message.
   */
  public WriteArticleActivity_ViewBinding(final WriteArticleActivity target, View source) {
    this.target = target;

    View view;
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.llColorView = Utils.findRequiredViewAsType(source, R.id.ll_main_color, "field 'llColorView'", LinearLayout.class);
    target.tv_select_cover = Utils.findRequiredViewAsType(source, R.id.tv_select_cover, "field 'tv_select_cover'", TextView.class);
    // Views that are both fields and click targets are found as plain View, cast separately and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'clickView'");
    target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TextView.class);
    tvTypeView = view;
    // Every listener calls the same clickView, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mEditor = Utils.findRequiredViewAsType(source, R.id.re_main_editor, "field 'mEditor'", RichEditor.class);
    view = Utils.findRequiredView(source, R.id.button_bold, "field 'mBold' and method 'clickView'");
    target.mBold = Utils.castView(view, R.id.button_bold, "field 'mBold'", ImageView.class);
    buttonBoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_text_color, "field 'mTextColor' and method 'clickView'");
    target.mTextColor = Utils.castView(view, R.id.button_text_color, "field 'mTextColor'", ImageView.class);
    buttonTextColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_image, "field 'mImage' and method 'clickView'");
    target.mImage = Utils.castView(view, R.id.button_image, "field 'mImage'", ImageView.class);
    buttonImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_underline, "field 'mLean' and method 'clickView'");
    target.mLean = Utils.castView(view, R.id.button_underline, "field 'mLean'", ImageView.class);
    buttonUnderlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_italic, "field 'mItalic' and method 'clickView'");
    target.mItalic = Utils.castView(view, R.id.button_italic, "field 'mItalic'", ImageView.class);
    buttonItalicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_sign = Utils.findRequiredViewAsType(source, R.id.et_sign, "field 'et_sign'", EditText.class);
    // These three views are only click targets, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickView'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_submit, "method 'clickView'");
    ivSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_bg, "method 'clickView'");
    rlAddBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws IllegalStateException, because target is cleared on the first call.
    WriteArticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views.
    target.iv_bg = null;
    target.llColorView = null;
    target.tv_select_cover = null;
    target.tv_type = null;
    target.mEditor = null;
    target.mBold = null;
    target.mTextColor = null;
    target.mImage = null;
    target.mLean = null;
    target.mItalic = null;
    target.et_title = null;
    target.et_sign = null;

    // Removing the listeners drops each view's reference to the activity, which every anonymous
    // listener holds.
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    buttonBoldView.setOnClickListener(null);
    buttonBoldView = null;
    buttonTextColorView.setOnClickListener(null);
    buttonTextColorView = null;
    buttonImageView.setOnClickListener(null);
    buttonImageView = null;
    buttonUnderlineView.setOnClickListener(null);
    buttonUnderlineView = null;
    buttonItalicView.setOnClickListener(null);
    buttonItalicView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSubmitView.setOnClickListener(null);
    ivSubmitView = null;
    rlAddBgView.setOnClickListener(null);
    rlAddBgView = null;
  }
}
