/*
 * Wires TestResultActivity to its layout through ButterKnife. The constructor looks up five views
 * by ID into the activity's fields and attaches debounced click listeners to the back, save and
 * share views, each forwarding to the activity's onClick. unbind nulls those fields, detaches the
 * listeners and blocks a second call.
 */
package com.example.administrator.dmtest.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class TestResultActivity_ViewBinding implements Unbinder {
  private TestResultActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view2131296583;

  private View view2131297105;

  private View view2131297114;

  public TestResultActivity_ViewBinding(TestResultActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public TestResultActivity_ViewBinding(final TestResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing from the layout or the view has another
    // type.
    target.gifView = Utils.findRequiredViewAsType(source, R.id.gif_view, "field 'gifView'", ImageView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result_img, "field 'result'", ImageView.class);
    target.result_layout = Utils.findRequiredViewAsType(source, R.id.result_layout, "field 'result_layout'", RelativeLayout.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296583 = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view2131297105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    view2131297114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TestResultActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gifView = null;
    target.result = null;
    target.result_layout = null;
    target.iv_icon = null;
    target.tv_name = null;

    view2131296583.setOnClickListener(null);
    view2131296583 = null;
    view2131297105.setOnClickListener(null);
    view2131297105 = null;
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
  }
}
