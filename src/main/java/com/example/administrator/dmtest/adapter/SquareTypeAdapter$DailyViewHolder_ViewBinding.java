/*
 * Connects a DailyViewHolder to the ten widgets of one inflated daily row and later lets them go.
 * The constructor looks up each id under source, checks the view's type and stores it in the
 * holder field with the same role. unbind nulls those same fields and drops the holder, so each
 * binding can be released only once.
 */
package com.example.administrator.dmtest.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class SquareTypeAdapter$DailyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets this to null, which marks the binding as spent.
   */
  private SquareTypeAdapter.DailyViewHolder target;

  public SquareTypeAdapter$DailyViewHolder_ViewBinding(SquareTypeAdapter.DailyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when source has no view with this id or the view is not a
    // TextView, and its message quotes the field text, here 'tvName'.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tv_lunar_date = Utils.findRequiredViewAsType(source, R.id.tv_lunar_date, "field 'tv_lunar_date'", TextView.class);
    target.tv_lunar_day = Utils.findRequiredViewAsType(source, R.id.tv_lunar_day, "field 'tv_lunar_day'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_lunaryear = Utils.findRequiredViewAsType(source, R.id.tv_lunaryear, "field 'tv_lunaryear'", TextView.class);
    target.tv_default = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tv_default'", TextView.class);
    target.iv_bottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'iv_bottom'", ImageView.class);
  }

  @Override
  public void unbind() {
    SquareTypeAdapter.DailyViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvContent = null;
    target.ivIcon = null;
    target.tv_lunar_date = null;
    target.tv_lunar_day = null;
    target.tv_day = null;
    target.tv_month = null;
    target.tv_lunaryear = null;
    target.tv_default = null;
    target.iv_bottom = null;
  }
}
