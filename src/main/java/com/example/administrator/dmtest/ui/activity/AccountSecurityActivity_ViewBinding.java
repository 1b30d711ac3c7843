/*
 * Binds AccountSecurityActivity to its layout. Each required view is found under the source view,
 * cast and stored in the activity's fields. The three switches forward check changes to
 * checkChange, and the logout button and password item forward clicks to onClick. The viewNNN
 * fields keep every view that got a listener, so unbind can remove those listeners and clear the
 * activity's fields.
 */
package com.example.administrator.dmtest.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.widget.ItemView;
import com.kyleduo.switchbutton.SwitchButton;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  private AccountSecurityActivity target;

  /**
   * Each of these fields keeps a view that received a listener. This covers item_update_password,
   * which has no field in the activity.
   */
  private View view2131296937;

  private View view2131296935;

  private View view2131296936;

  private View view2131296481;

  private View view2131296576;

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the text names the field and method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.switch_wx, "field 'switch_wx' and method 'checkChange'");
    target.switch_wx = Utils.castView(view, R.id.switch_wx, "field 'switch_wx'", SwitchButton.class);
    view2131296937 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_qq, "field 'switch_qq' and method 'checkChange'");
    target.switch_qq = Utils.castView(view, R.id.switch_qq, "field 'switch_qq'", SwitchButton.class);
    view2131296935 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_weibo, "field 'switch_weibo' and method 'checkChange'");
    target.switch_weibo = Utils.castView(view, R.id.switch_weibo, "field 'switch_weibo'", SwitchButton.class);
    view2131296936 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkChange(p0, p1);
      }
    });
    target.item_phone = Utils.findRequiredViewAsType(source, R.id.item_phone, "field 'item_phone'", ItemView.class);
    target.tv_wx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tv_wx'", TextView.class);
    target.tv_qq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tv_qq'", TextView.class);
    target.tv_sina = Utils.findRequiredViewAsType(source, R.id.tv_sina, "field 'tv_sina'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exit_login_btn, "field 'exit_login_btn' and method 'onClick'");
    target.exit_login_btn = Utils.castView(view, R.id.exit_login_btn, "field 'exit_login_btn'", TextView.class);
    view2131296481 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This item is bound only for clicks; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.item_update_password, "method 'onClick'");
    view2131296576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // A second unbind throws instead of acting on cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it no longer holds these views.
    target.switch_wx = null;
    target.switch_qq = null;
    target.switch_weibo = null;
    target.item_phone = null;
    target.tv_wx = null;
    target.tv_qq = null;
    target.tv_sina = null;
    target.exit_login_btn = null;

    ((CompoundButton) view2131296937).setOnCheckedChangeListener(null);
    view2131296937 = null;
    ((CompoundButton) view2131296935).setOnCheckedChangeListener(null);
    view2131296935 = null;
    ((CompoundButton) view2131296936).setOnCheckedChangeListener(null);
    view2131296936 = null;
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
    view2131296576.setOnClickListener(null);
    view2131296576 = null;
  }
}
