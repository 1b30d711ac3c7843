/*
 * Connects a VideoFeedBackFragment to its inflated view tree: the constructor assigns the
 * fragment's recyclerView and routes clicks on tv_done and iv_close to clickView, and unbind
 * undoes both. The two click views are kept in fields only so that unbind can detach their
 * listeners.
 */
package com.example.administrator.dmtest.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class VideoFeedBackFragment_ViewBinding implements Unbinder {
  private VideoFeedBackFragment target;

  private View view2131297035;

  private View view2131296587;

  public VideoFeedBackFragment_ViewBinding(final VideoFeedBackFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'clickView'");
    view2131297035 = view;
    // Both views call the same clickView and pass the clicked view, so that method must tell
    // tv_done from iv_close by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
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
  public void unbind() {
    VideoFeedBackFragment target = this.target;
    // target is set to null right after this check, so unbind works once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view2131297035.setOnClickListener(null);
    view2131297035 = null;
    view2131296587.setOnClickListener(null);
    view2131296587 = null;
  }
}
