/*
 * Connects AddStyleActivity's annotated fields to their views and sends taps on six views to its
 * clickView method. The constructor looks up every view under the source view, fails if a required
 * one is absent, and keeps each clickable view in its own field. unbind must run once, after
 * binding; it clears the activity's fields and removes the click listeners that were set.
 */
package com.example.administrator.dmtest.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.widget.TextViewVertical;

public class AddStyleActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private AddStyleActivity target;

  /**
   * Holds the tv_title view so unbind can detach its click listener; each view field below plays
   * the same part for the view assigned to it.
   */
  private View view2131297128;

  private View view2131296620;

  private View view2131296583;

  private View view2131296579;

  private View view2131296851;

  private View view2131296690;

  @UiThread
  public AddStyleActivity_ViewBinding(AddStyleActivity target) {
    // With no source view given, the lookup starts at the window's decor view and so covers the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddStyleActivity_ViewBinding(final AddStyleActivity target, View source) {
    this.target = target;

    View view;
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // tv_title is both a field and a click target, so it is looked up once as a plain View,
    // stored, and then cast to TextViewVertical.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'clickView'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextViewVertical.class);
    view2131297128 = view;
    // DebouncingOnClickListener sends each tap on to clickView, which switches on the view's id to
    // choose the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tv_pinyin = Utils.findRequiredViewAsType(source, R.id.tv_pinyin, "field 'tv_pinyin'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_post, "method 'clickView'");
    view2131296620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickView'");
    view2131296583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'clickView'");
    view2131296579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_content, "method 'clickView'");
    view2131296851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pic, "method 'clickView'");
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddStyleActivity target = this.target;
    // A second call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;
    target.tv_content = null;
    target.tv_name = null;
    target.tv_title = null;
    target.tv_pinyin = null;
    target.iv_icon = null;
    target.iv_bg = null;

    // Listeners are removed before the view references are dropped, so the views no longer point
    // back to the activity.
    view2131297128.setOnClickListener(null);
    view2131297128 = null;
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;
    view2131296579.setOnClickListener(null);
    view2131296579 = null;
    view2131296851.setOnClickListener(null);
    view2131296851 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
  }
}
