/*
 * Wires three views of a ProjectDetailDialogFragment layout (share, report and cancel) to that
 * fragment's single clickView method, and detaches them later. The constructor looks up each view
 * in source, keeps a reference to it, and installs a debouncing listener that passes the tapped
 * view on, so clickView must tell the three apart by id.
 */
package com.example.administrator.dmtest.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class ProjectDetailDialogFragment_ViewBinding implements Unbinder {
  private ProjectDetailDialogFragment target;

  private View viewShare;

  private View viewReport;

  private View viewCancel;

  public ProjectDetailDialogFragment_ViewBinding(final ProjectDetailDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if source has no view with this id.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'clickView'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "method 'clickView'");
    viewReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickView'");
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
    // A second unbind throws here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewShare.setOnClickListener(null);
    viewShare = null;
    viewReport.setOnClickListener(null);
    viewReport = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
