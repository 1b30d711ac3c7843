/*
 * Connects MinsuSelectFragment to its inflated layout with ButterKnife helpers. The constructor
 * looks up six required radio buttons, casts each into the fragment's matching field and sends its
 * clicks, through a debouncing listener, to clickView; it then fills tv_title, tv_des and
 * viewpager by type. unbind reverses this: it clears the fragment's nine view fields, then
 * detaches and drops the six click listeners.
 */
package com.example.administrator.dmtest.ui.fragment.home;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.widget.parallaxviewpager.ParallaxViewPager;

public class MinsuSelectFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a second call.
   */
  private MinsuSelectFragment target;

  /**
   * Kept so unbind can remove the click listeners even after the fragment's own fields have been
   * set to null.
   */
  private View rbSjView;
  private View rbJjView;
  private View rbWzView;
  private View rbXyView;
  private View rbCyView;
  private View rbQzView;

  public MinsuSelectFragment_ViewBinding(final MinsuSelectFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source, and castView fails when the view
    // is not a RadioButton; each names the quoted field in its message.
    view = Utils.findRequiredView(source, R.id.rb_sj, "field 'rb_sj' and method 'clickView'");
    target.rb_sj = Utils.castView(view, R.id.rb_sj, "field 'rb_sj'", RadioButton.class);
    rbSjView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling clickView with
    // the clicked view, whose id clickView switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_jj, "field 'rb_jj' and method 'clickView'");
    target.rb_jj = Utils.castView(view, R.id.rb_jj, "field 'rb_jj'", RadioButton.class);
    rbJjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_wz, "field 'rb_wz' and method 'clickView'");
    target.rb_wz = Utils.castView(view, R.id.rb_wz, "field 'rb_wz'", RadioButton.class);
    rbWzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_xy, "field 'rb_xy' and method 'clickView'");
    target.rb_xy = Utils.castView(view, R.id.rb_xy, "field 'rb_xy'", RadioButton.class);
    rbXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_cy, "field 'rb_cy' and method 'clickView'");
    target.rb_cy = Utils.castView(view, R.id.rb_cy, "field 'rb_cy'", RadioButton.class);
    rbCyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_qz, "field 'rb_qz' and method 'clickView'");
    target.rb_qz = Utils.castView(view, R.id.rb_qz, "field 'rb_qz'", RadioButton.class);
    rbQzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // These three get no listener, so unbind only sets them to null.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ParallaxViewPager.class);
  }

  @Override
  public void unbind() {
    MinsuSelectFragment target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields so it holds no views after unbind; any later use of them
    // sees null.
    target.rb_sj = null;
    target.rb_jj = null;
    target.rb_wz = null;
    target.rb_xy = null;
    target.rb_cy = null;
    target.rb_qz = null;
    target.tv_title = null;
    target.tv_des = null;
    target.viewpager = null;

    // Detaching each listener drops its reference to the fragment before the view reference itself
    // is dropped.
    rbSjView.setOnClickListener(null);
    rbSjView = null;
    rbJjView.setOnClickListener(null);
    rbJjView = null;
    rbWzView.setOnClickListener(null);
    rbWzView = null;
    rbXyView.setOnClickListener(null);
    rbXyView = null;
    rbCyView.setOnClickListener(null);
    rbCyView = null;
    rbQzView.setOnClickListener(null);
    rbQzView = null;
  }
}
