/*
 * Butter Knife binding for OrderDetailActivity. The constructor looks up each view id in the
 * source view, casts the view and stores it in the activity's matching field. It also attaches
 * debouncing listeners that forward clicks on tv_seller, tv_service, tv_pay and ll_copy to
 * clickView. The four click views are kept so unbind can detach their listeners. unbind nulls
 * every field and listener and may run only once; a second call throws IllegalStateException.
 */
package com.example.administrator.dmtest.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as released.
   */
  private OrderDetailActivity target;

  /**
   * These click views are held only so unbind can remove their listeners.
   */
  private View sellerClickView;
  private View serviceClickView;
  private View payClickView;
  private View copyClickView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is missing from the layout or the view has
    // another type, so the layout and the fields must change together.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_menu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tv_menu'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_use = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tv_use'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.tv_buy_time = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tv_buy_time'", TextView.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.tv_done_time = Utils.findRequiredViewAsType(source, R.id.tv_done_time, "field 'tv_done_time'", TextView.class);
    target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
    // tv_seller needs both a field and a listener, so the view is found once and then cast. The
    // description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_seller, "field 'tv_seller' and method 'clickView'");
    target.tv_seller = Utils.castView(view, R.id.tv_seller, "field 'tv_seller'", TextView.class);
    sellerClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick. doClick
    // passes the clicked view to clickView, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    target.tv_mode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tv_mode'", TextView.class);
    target.tv_use_time = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tv_use_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'clickView'");
    target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service'", TextView.class);
    serviceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'clickView'");
    target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    payClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    target.tv_price2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tv_price2'", TextView.class);
    target.tvCodeText = Utils.findRequiredViewAsType(source, R.id.tv_code_text, "field 'tvCodeText'", TextView.class);
    target.tvCopyCode = Utils.findRequiredViewAsType(source, R.id.tv_copy_code, "field 'tvCopyCode'", TextView.class);
    // ll_copy has no field in the activity; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.ll_copy, "method 'clickView'");
    copyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Guards against a second unbind, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once unbound.
    target.tv_name = null;
    target.tv_menu = null;
    target.tv_count = null;
    target.tv_use = null;
    target.tv_price = null;
    target.tv_user_name = null;
    target.tv_order = null;
    target.tv_buy_time = null;
    target.tv_pay_time = null;
    target.tv_done_time = null;
    target.ll_pay = null;
    target.tv_state = null;
    target.tv_code = null;
    target.iv_code = null;
    target.ll_code = null;
    target.tv_seller = null;
    target.tv_mode = null;
    target.tv_use_time = null;
    target.tv_service = null;
    target.tv_pay = null;
    target.tv_price2 = null;
    target.tvCodeText = null;
    target.tvCopyCode = null;

    // Removing the listeners breaks the link from each view back to the activity that the
    // anonymous listeners hold.
    sellerClickView.setOnClickListener(null);
    sellerClickView = null;
    serviceClickView.setOnClickListener(null);
    serviceClickView = null;
    payClickView.setOnClickListener(null);
    payClickView = null;
    copyClickView.setOnClickListener(null);
    copyClickView = null;
  }
}
