/*
 * Connects SquareDialogFragment to its layout by assigning the delete row and the four action
 * labels to the fragment's fields. It also routes debounced clicks on copy, report, delete and
 * cancel to clickView. unbind clears those fields and listeners so the views no longer reference
 * the fragment.
 */
package com.example.administrator.dmtest.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class SquareDialogFragment_ViewBinding implements Unbinder {
  private SquareDialogFragment target;

  private View viewCopy;

  private View viewReport;

  private View viewDelete;

  private View viewCancel;

  public SquareDialogFragment_ViewBinding(final SquareDialogFragment target, View source) {
    this.target = target;

    View view;
    // ll_delete is bound only as a field, without a listener; the fragment toggles its visibility.
    target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    // Each action view is looked up once and used both as a field and as a click source; castView
    // fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'clickView'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    viewCopy = view;
    // DebouncingOnClickListener drops clicks that arrive immediately after another bound click, so
    // a fast double tap reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'clickView'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    viewReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'clickView'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'clickView'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SquareDialogFragment target = this.target;
    // A second unbind throws, since the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_delete = null;
    target.tvCopy = null;
    target.tvReport = null;
    target.tvDelete = null;
    target.tvCancel = null;

    // Listeners are removed so the views stop holding the fragment through these anonymous
    // listeners.
    viewCopy.setOnClickListener(null);
    viewCopy = null;
    viewReport.setOnClickListener(null);
    viewReport = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
