/*
 * Connects a DailyViewHolder to the views of its item layout. The constructor finds each id in
 * source, casts it to the field's type and stores it in the holder. unbind drops the target first,
 * so a repeat call throws, then nulls the same ten fields in the same order.
 */
package com.example.administrator.dmtest.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class SquarePersonalPageAdapter$DailyViewHolder_ViewBinding implements Unbinder {
  private SquarePersonalPageAdapter.DailyViewHolder target;

  @UiThread
  public SquarePersonalPageAdapter$DailyViewHolder_ViewBinding(SquarePersonalPageAdapter.DailyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and its
    // message names the field. Ids such as tv_name and tv_content recur in other card layouts, but
    // each lookup searches only this holder's source view.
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
  @CallSuper
  public void unbind() {
    SquarePersonalPageAdapter.DailyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a second unbind hit the null check above.
    this.target = null;

    // Nulling the fields means the holder no longer refers to its views.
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
