/*
 * Binds the ten view fields of a DailyViewHolder to views found by id under a given root view, and
 * clears them again. The constructor fills each field through ButterKnife's
 * Utils.findRequiredViewAsType. unbind nulls the stored target before nulling the fields, so a
 * second unbind call throws.
 */
package com.example.administrator.dmtest.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class HomeSquareTypeAdapter$DailyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and held only until unbind; null afterwards marks the bindings as
   * cleared.
   */
  private HomeSquareTypeAdapter.DailyViewHolder target;

  public HomeSquareTypeAdapter$DailyViewHolder_ViewBinding(HomeSquareTypeAdapter.DailyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist under source with a view of the given class; the quoted
    // string names the field in the exception ButterKnife raises when it does not.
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
    HomeSquareTypeAdapter.DailyViewHolder target = this.target;
    // A repeated call finds target already null and throws rather than silently doing nothing.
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
