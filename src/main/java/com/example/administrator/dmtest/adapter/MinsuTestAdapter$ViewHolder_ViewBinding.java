/*
 * Connects MinsuTestAdapter.ViewHolder to its row. The constructor finds the radio button and the
 * tick image by id and stores them in the holder; unbind clears both fields and the target.
 */
package com.example.administrator.dmtest.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class MinsuTestAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MinsuTestAdapter.ViewHolder target;

  @UiThread
  public MinsuTestAdapter$ViewHolder_ViewBinding(MinsuTestAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.rb_question_item, "field 'tvText'", RadioButton.class);
    target.ivYes = Utils.findRequiredViewAsType(source, R.id.iv_yse, "field 'ivYes'", ImageView.class);
  }

  @Override
  public void unbind() {
    MinsuTestAdapter.ViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.ivYes = null;
  }
}
