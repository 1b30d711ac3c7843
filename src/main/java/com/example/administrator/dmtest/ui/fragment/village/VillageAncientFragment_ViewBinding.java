/*
 * Butter Knife binding for VillageAncientFragment: the constructor stores the layout's
 * RecyclerView in the fragment's field, and unbind clears it.
 */
package com.example.administrator.dmtest.ui.fragment.village;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class VillageAncientFragment_ViewBinding implements Unbinder {
  private VillageAncientFragment target;

  public VillageAncientFragment_ViewBinding(VillageAncientFragment target, View source) {
    this.target = target;

    // Throws when the layout lacks R.id.recyclerView or that view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VillageAncientFragment target = this.target;
    // The first unbind nulls target, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
