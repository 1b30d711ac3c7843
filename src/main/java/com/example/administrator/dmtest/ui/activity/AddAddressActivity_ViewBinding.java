/*
 * Connects AddAddressActivity's fields to the views of its layout and sends clicks on the city
 * text and the add button to its clickView. The constructor needs the layout already set, because
 * each required lookup throws when its id is missing from the source view. unbind undoes the
 * bindings and may run only once.
 */
package com.example.administrator.dmtest.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.widget.ClearEditTextView;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View btnAddClickView;

  private View tvCityClickView;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // The window's decor view is the root of the whole window, so every id is searched across the
    // full activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.ct_detail = Utils.findRequiredViewAsType(source, R.id.ct_detail, "field 'ct_detail'", ClearEditTextView.class);
    // One lookup serves both the tv_city field and its click listener; the description names both,
    // so a failure message says which binding needed the view.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'clickView'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    // The view is kept here so unbind can still detach its listener after the target's field has
    // been cleared.
    tvCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.ct_name = Utils.findRequiredViewAsType(source, R.id.ct_name, "field 'ct_name'", ClearEditTextView.class);
    target.ct_phone = Utils.findRequiredViewAsType(source, R.id.ct_phone, "field 'ct_phone'", ClearEditTextView.class);
    // btn_add has no field on the activity, only the click handler, so this binding is the sole
    // holder of the view.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'clickView'");
    btnAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ct_detail = null;
    target.tv_city = null;
    target.ct_name = null;
    target.ct_phone = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity.
    tvCityClickView.setOnClickListener(null);
    tvCityClickView = null;
    btnAddClickView.setOnClickListener(null);
    btnAddClickView = null;
  }
}
