/*
 * Connects SelectItemAdapter.SelectViewHolder to its row. The constructor finds the radio button
 * rb_title and stores it in rbTitle, throwing an exception if the row lacks it; unbind clears the
 * field and the target.
 */
package com.example.administrator.dmtest.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class SelectItemAdapter$SelectViewHolder_ViewBinding implements Unbinder {
  private SelectItemAdapter.SelectViewHolder target;

  @UiThread
  public SelectItemAdapter$SelectViewHolder_ViewBinding(SelectItemAdapter.SelectViewHolder target,
      View source) {
    this.target = target;

    target.rbTitle = Utils.findRequiredViewAsType(source, R.id.rb_title, "field 'rbTitle'", RadioButton.class);
  }

  @Override
  public void unbind() {
    SelectItemAdapter.SelectViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbTitle = null;
  }
}
