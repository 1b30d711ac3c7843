/*
 * Binds LoginFragment's fields to its layout and routes clicks on btn_login and tv_forget_password
 * to clickView through DebouncingOnClickListener, which filters rapid repeat clicks. The two
 * clickable views are kept in fields so unbind can remove their listeners; unbind also nulls every
 * bound field and throws IllegalStateException if called twice.
 */
package com.example.administrator.dmtest.ui.fragment.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View btnLoginView;
  private View forgetPasswordView;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    View view;
    // findRequiredView followed by castView lets one lookup serve both the field and the click
    // listener; a missing id or wrong type throws.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'clickView'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'clickView'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPassword = null;
    target.tvPhone = null;
    target.btnLogin = null;
    target.tvForgetPassword = null;

    // The listeners are removed so these views no longer call into the fragment after unbind.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
  }
}
