package com.example.administrator.dmtest.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class ShareDialogFragment_ViewBinding implements Unbinder {
  private ShareDialogFragment target;

  private View viewCancel;

  public ShareDialogFragment_ViewBinding(final ShareDialogFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerViewShare = Utils.findRequiredViewAsType(source, R.id.recyclerView_share, "field 'recyclerViewShare'", RecyclerView.class);
    target.recyclerViewDeal = Utils.findRequiredViewAsType(source, R.id.recyclerView_deal, "field 'recyclerViewDeal'", RecyclerView.class);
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
    ShareDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewShare = null;
    target.recyclerViewDeal = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
