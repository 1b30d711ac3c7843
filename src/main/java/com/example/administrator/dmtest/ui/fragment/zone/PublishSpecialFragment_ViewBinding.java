/*
 * Binds PublishSpecialFragment to an inflated layout. It assigns recyclerView and routes
 * publish-button clicks to clickView through a debouncing listener. unbind clears these references
 * and may run only once, because a second call throws IllegalStateException.
 */
package com.example.administrator.dmtest.ui.fragment.zone;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class PublishSpecialFragment_ViewBinding implements Unbinder {
  private PublishSpecialFragment target;

  /**
   * The publish button is kept here so that unbind can remove its click listener.
   */
  private View view2131296354;

  public PublishSpecialFragment_ViewBinding(final PublishSpecialFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_publish, "method 'clickView'");
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishSpecialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view2131296354.setOnClickListener(null);
    view2131296354 = null;
  }
}
