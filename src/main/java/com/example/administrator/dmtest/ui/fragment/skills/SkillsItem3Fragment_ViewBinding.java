/*
 * Butter Knife binding that fills SkillsItem3Fragment's recyclerView field from the source layout
 * and clears it again in unbind.
 */
package com.example.administrator.dmtest.ui.fragment.skills;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class SkillsItem3Fragment_ViewBinding implements Unbinder {
  private SkillsItem3Fragment target;

  public SkillsItem3Fragment_ViewBinding(SkillsItem3Fragment target, View source) {
    this.target = target;

    // Throws if R.id.recyclerView is absent or is not a RecyclerView, naming the field in the
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SkillsItem3Fragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
