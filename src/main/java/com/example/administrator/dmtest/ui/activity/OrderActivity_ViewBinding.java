/*
 * Connects OrderActivity's two radio buttons and its title layout to the activity's fields. Both
 * buttons get checked-change listeners that forward to OrderActivity.onCheckedChanged, so every
 * check and uncheck, including ones set from code, reaches the activity. Each button is kept in
 * its own field so unbind can remove exactly these listeners.
 */
package com.example.administrator.dmtest.ui.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  private View view2131296791;

  private View view2131296795;

  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field and method if the goods button is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.rb_goods, "field 'rbGoods' and method 'onCheckedChanged'");
    target.rbGoods = Utils.castView(view, R.id.rb_goods, "field 'rbGoods'", RadioButton.class);
    view2131296791 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_pro, "field 'rbPro' and method 'onCheckedChanged'");
    target.rbPro = Utils.castView(view, R.id.rb_pro, "field 'rbPro'", RadioButton.class);
    view2131296795 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onCheckedChanged(buttonView, isChecked);
      }
    });
    // rl gets no listener; it is only bound so the activity can adjust its top margin.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // Throws on a second call, because the fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbGoods = null;
    target.rbPro = null;
    target.rl = null;

    ((CompoundButton) view2131296791).setOnCheckedChangeListener(null);
    view2131296791 = null;
    ((CompoundButton) view2131296795).setOnCheckedChangeListener(null);
    view2131296795 = null;
  }
}
