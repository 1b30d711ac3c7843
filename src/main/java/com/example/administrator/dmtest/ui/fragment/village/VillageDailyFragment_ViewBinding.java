/*
 * Attaches a VillageDailyFragment to the views of its inflated layout. The constructor looks up
 * each required view by id, casts it and stores it in the matching fragment field. It also sends
 * clicks on the like, detail and comment views to onViewClicked. Those three views are kept in
 * their own fields so that unbind can detach their listeners. unbind may run once; a second call
 * throws IllegalStateException.
 */
package com.example.administrator.dmtest.ui.fragment.village;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.jaren.lib.view.LikeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VillageDailyFragment_ViewBinding implements Unbinder {
  private VillageDailyFragment target;

  private View ivLikeView;
  private View llDetailView;
  private View ivCommentView;

  @UiThread
  public VillageDailyFragment_ViewBinding(final VillageDailyFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the quoted field if the id is missing or the view
    // has a different type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // iv_like is both a field and a click target, so it is looked up once, then cast for the field
    // and also given a listener.
    view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onViewClicked'");
    target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", LikeView.class);
    ivLikeView = view;
    // The debouncing listener drops a repeat click that comes before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_detail and iv_comment are only click targets, so only the listener is kept and no
    // fragment field is set.
    view = Utils.findRequiredView(source, R.id.ll_detail, "method 'onViewClicked'");
    llDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment, "method 'onViewClicked'");
    ivCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VillageDailyFragment target = this.target;
    // target is set to null on the next line, which makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding views that have outlived their layout.
    target.refreshLayout = null;
    target.recyclerView = null;
    target.ivPic = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivLike = null;

    // Removing the listeners cuts the last link from these views back to the fragment.
    ivLikeView.setOnClickListener(null);
    ivLikeView = null;
    llDetailView.setOnClickListener(null);
    llDetailView = null;
    ivCommentView.setOnClickListener(null);
    ivCommentView = null;
  }
}
