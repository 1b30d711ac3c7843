/*
 * Hooks a SquareCollectAdapter.ViewHolder to its row: the constructor finds tv_name, iv_icon and
 * cb_choice in the source view, each required to exist with the matching TextView, ImageView or
 * CheckBox type, and stores them; unbind nulls the three fields.
 */
package com.example.administrator.dmtest.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class SquareCollectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SquareCollectAdapter.ViewHolder target;

  public SquareCollectAdapter$ViewHolder_ViewBinding(SquareCollectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.cbChoice = Utils.findRequiredViewAsType(source, R.id.cb_choice, "field 'cbChoice'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SquareCollectAdapter.ViewHolder target = this.target;
    // Once cleared, target is null and a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivIcon = null;
    target.cbChoice = null;
  }
}
