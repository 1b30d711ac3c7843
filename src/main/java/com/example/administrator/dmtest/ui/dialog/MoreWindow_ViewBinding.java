/*
 * Wires five buttons in a MoreWindow's view tree to that window's single onClick handler, and
 * later undoes the wiring. The constructor looks up each button by resource id, keeps the view so
 * unbind can reach it, and installs a listener that forwards the clicked view. unbind then
 * detaches every listener and drops every reference, and it may run only once.
 */
package com.example.administrator.dmtest.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class MoreWindow_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private MoreWindow target;

  private View fbDailyView;

  private View fbWhiteCardView;

  private View fbXinqinView;

  private View fbStyleView;

  private View fbArticleView;

  @UiThread
  public MoreWindow_ViewBinding(final MoreWindow target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source; the description string names the bound method in
    // that error.
    view = Utils.findRequiredView(source, R.id.fb_daily, "method 'onClick'");
    fbDailyView = view;
    // The debouncing listener drops rapid repeat taps. Every button passes itself to the same
    // onClick, so the handler must tell the buttons apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fb_white_card, "method 'onClick'");
    fbWhiteCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fb_xinqin, "method 'onClick'");
    fbXinqinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fb_style, "method 'onClick'");
    fbStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fb_article, "method 'onClick'");
    fbArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreWindow target = this.target;
    // A second call to unbind fails here instead of reaching view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    fbDailyView.setOnClickListener(null);
    fbDailyView = null;
    fbWhiteCardView.setOnClickListener(null);
    fbWhiteCardView = null;
    fbXinqinView.setOnClickListener(null);
    fbXinqinView = null;
    fbStyleView.setOnClickListener(null);
    fbStyleView = null;
    fbArticleView.setOnClickListener(null);
    fbArticleView = null;
  }
}
