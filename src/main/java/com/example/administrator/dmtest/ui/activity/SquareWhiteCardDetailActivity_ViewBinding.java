/*
 * Connects the views of a SquareWhiteCardDetailActivity layout to the activity's fields and routes
 * clicks on four views to its clickView method. Each constructor resolves every view under a root
 * view, and a missing id or a wrong view type throws at once. The four clickable views are held in
 * fields so unbind can detach their listeners. unbind then nulls the activity's fields and works
 * only once.
 */
package com.example.administrator.dmtest.ui.activity;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zgg.commonlibrary.input.InputEditText;
import com.zgg.commonlibrary.utils.NestedExpandaleListView;

public class SquareWhiteCardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses that to reject a second call.
   */
  private SquareWhiteCardDetailActivity target;

  /**
   * Held only so unbind can remove the listeners; never handed to the activity.
   */
  private View view2131296496;

  private View view2131296585;

  private View view2131296590;

  private View view2131296583;

  /**
   * Resolves from the decor view, so the activity must have called setContentView first or the
   * required lookups throw.
   */
  public SquareWhiteCardDetailActivity_ViewBinding(SquareWhiteCardDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SquareWhiteCardDetailActivity_ViewBinding(final SquareWhiteCardDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted strings only label the field or method in the exception thrown when a view is
    // missing or has the wrong type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_no_comment = Utils.findRequiredViewAsType(source, R.id.ll_no_comment, "field 'll_no_comment'", LinearLayout.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", InputEditText.class);
    // fb_like is both a field and a click target, so it is found untyped, cast for the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.fb_like, "field 'fb_like' and method 'clickView'");
    target.fb_like = Utils.castView(view, R.id.fb_like, "field 'fb_like'", FloatingActionButton.class);
    view2131296496 = view;
    // All listeners call the one clickView, which switches on the view id; the debouncing base
    // class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", TextView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", NestedExpandaleListView.class);
    // These three views are click targets only and get no field.
    view = Utils.findRequiredView(source, R.id.iv_bottom, "method 'clickView'");
    view2131296585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment, "method 'clickView'");
    view2131296590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickView'");
    view2131296583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    SquareWhiteCardDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.ll_no_comment = null;
    target.tvNew = null;
    target.et_comment = null;
    target.fb_like = null;
    target.tvContent = null;
    target.tv_like = null;
    target.expandableListView = null;

    // The listeners capture the activity, so detaching them lets views that outlive the binding
    // release it.
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
    view2131296585.setOnClickListener(null);
    view2131296585 = null;
    view2131296590.setOnClickListener(null);
    view2131296590 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;
  }
}
