/*
 * Connects MinsuTestActivity's layout to its view fields and its click handler. Each required view
 * is looked up by id under the given root and cast to the field's type, and the lookup fails with
 * a message naming the field if the view is missing. The next button is kept so unbind can remove
 * its listener.
 */
package com.example.administrator.dmtest.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class MinsuTestActivity_ViewBinding implements Unbinder {
  private MinsuTestActivity target;

  private View view2131297075;

  public MinsuTestActivity_ViewBinding(MinsuTestActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MinsuTestActivity_ViewBinding(final MinsuTestActivity target, View source) {
    this.target = target;

    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    view2131297075 = view;
    // The debouncing listener passes clicks on to onClick, so quick repeated taps do not skip
    // several questions at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MinsuTestActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.tv_num = null;
    target.tv_next = null;

    // Removes the listener so the button no longer holds a reference back to the activity.
    view2131297075.setOnClickListener(null);
    view2131297075 = null;
  }
}
