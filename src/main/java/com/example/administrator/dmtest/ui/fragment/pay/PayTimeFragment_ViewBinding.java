/*
 * Connects PayTimeFragment's calendarView and tv_count fields to views in the inflated layout by
 * id, and clears them again on unbind.
 */
package com.example.administrator.dmtest.ui.fragment.pay;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.applandeo.materialcalendarview.CalendarView;
import com.example.administrator.dmtest.R;

public class PayTimeFragment_ViewBinding implements Unbinder {
  private PayTimeFragment target;

  @UiThread
  public PayTimeFragment_ViewBinding(PayTimeFragment target, View source) {
    this.target = target;

    // The required lookup throws if the id is not in the layout, so the fragment never gets a null
    // view here.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
  }

  @Override
  public void unbind() {
    PayTimeFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.tv_count = null;
  }
}
