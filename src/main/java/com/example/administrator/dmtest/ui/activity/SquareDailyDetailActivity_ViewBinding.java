/*
 * Connects SquareDailyDetailActivity's view fields to the views in its layout and forwards clicks
 * on the avatar, the bottom button and the comment button to clickView. The constructor looks up
 * each view by id, casts it to the field's type and stores it in the activity. It keeps the three
 * clickable views so unbind can remove their listeners, then clears every field. Bind only after
 * the layout is set, and unbind only once.
 */
package com.example.administrator.dmtest.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zgg.commonlibrary.input.InputEditText;
import com.zgg.commonlibrary.utils.NestedExpandaleListView;

public class SquareDailyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private SquareDailyDetailActivity target;

  /**
   * Kept only so unbind can detach the avatar's click listener.
   */
  private View ivIconView;

  private View bottomView;

  private View commentView;

  public SquareDailyDetailActivity_ViewBinding(SquareDailyDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public SquareDailyDetailActivity_ViewBinding(final SquareDailyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has the wrong type, naming
    // the field in the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", InputEditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // One lookup serves both the ivIcon field and the clickView handler, so it is found first and
    // then cast.
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'clickView'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    ivIconView = view;
    // The debouncing listener drops rapid repeat clicks before calling clickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    target.tv_lunar_date = Utils.findRequiredViewAsType(source, R.id.tv_lunar_date, "field 'tv_lunar_date'", TextView.class);
    target.tv_lunar_day = Utils.findRequiredViewAsType(source, R.id.tv_lunar_day, "field 'tv_lunar_day'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_lunaryear = Utils.findRequiredViewAsType(source, R.id.tv_lunaryear, "field 'tv_lunaryear'", TextView.class);
    target.tv_default = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tv_default'", TextView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", NestedExpandaleListView.class);
    target.ll_no_comment = Utils.findRequiredViewAsType(source, R.id.ll_no_comment, "field 'll_no_comment'", LinearLayout.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    // No field takes this view; it is looked up only to attach the clickView handler.
    view = Utils.findRequiredView(source, R.id.iv_bottom, "method 'clickView'");
    bottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment, "method 'clickView'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SquareDailyDetailActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.et_comment = null;
    target.tvName = null;
    target.tvContent = null;
    target.ivIcon = null;
    target.tv_lunar_date = null;
    target.tv_lunar_day = null;
    target.tv_day = null;
    target.tv_month = null;
    target.tv_lunaryear = null;
    target.tv_default = null;
    target.expandableListView = null;
    target.ll_no_comment = null;
    target.tvNew = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    ivIconView.setOnClickListener(null);
    ivIconView = null;
    bottomView.setOnClickListener(null);
    bottomView = null;
    commentView.setOnClickListener(null);
    commentView = null;
  }
}
