/*
 * Connects a ShowImageHolder to its row view: the constructor looks up iv_image in the source view
 * and stores it in the holder, and unbind clears that field again.
 */
package com.example.administrator.dmtest.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class ShowImageAdapter$ShowImageHolder_ViewBinding implements Unbinder {
  private ShowImageAdapter.ShowImageHolder target;

  public ShowImageAdapter$ShowImageHolder_ViewBinding(ShowImageAdapter.ShowImageHolder target,
      View source) {
    this.target = target;

    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShowImageAdapter.ShowImageHolder target = this.target;
    // A second unbind finds the target already nulled and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
  }
}
