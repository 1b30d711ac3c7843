/*
 * Connects the views of a SquareStyleDetailActivity layout to the activity's fields and routes
 * clicks on seven views to its clickView method. The constructors look up every view under a root
 * view. A lookup fails at once if an id is missing or the view has the wrong type. Each clickable
 * view is kept in its own field, so that unbind can later take its listener off again. unbind
 * empties the activity's fields and can run only once for each binding.
 */
package com.example.administrator.dmtest.ui.activity;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.widget.TextViewVertical;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zgg.commonlibrary.input.InputEditText;
import com.zgg.commonlibrary.utils.NestedExpandaleListView;

public class SquareStyleDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set to null by unbind. A null value therefore means the bindings were
   * already cleared.
   */
  private SquareStyleDetailActivity target;

  /**
   * Views that carry a click listener are held here so unbind can detach them. None of them is
   * exposed to the activity.
   */
  private View view2131296602;

  private View view2131296583;

  private View view2131296497;

  private View view2131296496;

  private View view2131296585;

  private View view2131296499;

  private View view2131296590;

  /**
   * Uses the window's decor view as the root, so it must run after the activity has called
   * setContentView; before that the ids below are not found and the required lookups throw.
   */
  public SquareStyleDetailActivity_ViewBinding(SquareStyleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each view under source; the quoted strings only name the field or method in the
   * exception raised when a view is missing or has the wrong type.
   */
  public SquareStyleDetailActivity_ViewBinding(final SquareStyleDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_no_comment = Utils.findRequiredViewAsType(source, R.id.ll_no_comment, "field 'll_no_comment'", LinearLayout.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextViewVertical.class);
    // iv_icon is both a field and a click target, so the view is found untyped first, then cast
    // for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'clickView'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    view2131296602 = view;
    // Every click listener in this constructor calls the same clickView, which tells the views
    // apart by id; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tv_pinyin = Utils.findRequiredViewAsType(source, R.id.tv_pinyin, "field 'tv_pinyin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fb_message, "field 'fb_message' and method 'clickView'");
    target.fb_message = Utils.castView(view, R.id.fb_message, "field 'fb_message'", FloatingActionButton.class);
    view2131296497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fb_like, "field 'fb_like' and method 'clickView'");
    target.fb_like = Utils.castView(view, R.id.fb_like, "field 'fb_like'", FloatingActionButton.class);
    view2131296496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fb_share, "field 'fb_share' and method 'clickView'");
    target.fb_share = Utils.castView(view, R.id.fb_share, "field 'fb_share'", FloatingActionButton.class);
    view2131296499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", InputEditText.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", NestedExpandaleListView.class);
    // iv_bottom, iv_comment and iv_back get only a click listener and no activity field.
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

  /**
   * Clears this binding; calling it a second time throws, because target is already null.
   */
  @Override
  public void unbind() {
    SquareStyleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.refreshLayout = null;
    target.ll_no_comment = null;
    target.tvNew = null;
    target.tvTitle = null;
    target.ivIcon = null;
    target.tvName = null;
    target.ivBg = null;
    target.tvContent = null;
    target.tv_pinyin = null;
    target.fb_message = null;
    target.fb_like = null;
    target.fb_share = null;
    target.et_comment = null;
    target.expandableListView = null;

    // Each listener captures the activity, so removing it breaks the link from a still-living view
    // back to the activity.
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
    view2131296497.setOnClickListener(null);
    view2131296497 = null;
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
    view2131296585.setOnClickListener(null);
    view2131296585 = null;
    view2131296590.setOnClickListener(null);
    view2131296590 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;
  }
}
