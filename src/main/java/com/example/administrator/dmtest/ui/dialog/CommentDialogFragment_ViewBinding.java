/*
 * Connects CommentDialogFragment to its layout by finding and casting the list, count label,
 * comment label and empty-state container into the fragment's fields. The comment label and the
 * close icon each get a debounced listener that forwards to clickView, which tells them apart by
 * view id. The close icon is bound only for clicks and has no field on the fragment. The clickable
 * views are kept here so that unbind can detach their listeners, and unbind may run only once per
 * binding.
 */
package com.example.administrator.dmtest.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class CommentDialogFragment_ViewBinding implements Unbinder {
  private CommentDialogFragment target;

  private View view2131297018;

  private View view2131296587;

  @UiThread
  public CommentDialogFragment_ViewBinding(final CommentDialogFragment target, View source) {
    this.target = target;

    View view;
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // tv_comment is both a field and a click source, so it is found once and then cast, rather
    // than found as a type.
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'clickView'");
    target.tv_comment = Utils.castView(view, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    view2131297018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.ll_no_comment = Utils.findRequiredViewAsType(source, R.id.ll_no_comment, "field 'll_no_comment'", LinearLayout.class);
    // The close icon is looked up for its click only, and its description names just the method.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'clickView'");
    view2131296587 = view;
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
    CommentDialogFragment target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;
    target.tvCount = null;
    target.tv_comment = null;
    target.ll_no_comment = null;

    // Clearing the listeners removes the anonymous handlers that capture the fragment.
    view2131297018.setOnClickListener(null);
    view2131297018 = null;
    view2131296587.setOnClickListener(null);
    view2131296587 = null;
  }
}
