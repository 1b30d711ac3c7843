/*
 * ButterKnife binding for ThirdBindActivity. The constructor fills nine view fields from the
 * layout. Four views also get debounced click listeners that forward to the activity's onClick:
 * send-code, confirm, agreement and privacy policy. For those four, a single lookup serves both
 * the field and the listener. unbind nulls all fields, detaches the four listeners and throws if
 * it has already run.
 */
package com.example.administrator.dmtest.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;

public class ThirdBindActivity_ViewBinding implements Unbinder {
  private ThirdBindActivity target;

  /**
   * References to the four clickable views, kept only so unbind can clear their listeners.
   */
  private View view2131296828;

  private View view2131296820;

  private View view2131296997;

  private View view2131297093;

  public ThirdBindActivity_ViewBinding(ThirdBindActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public ThirdBindActivity_ViewBinding(final ThirdBindActivity target, View source) {
    this.target = target;

    View view;
    target.etCode = Utils.findRequiredViewAsType(source, R.id.resist_edit_code, "field 'etCode'", EditText.class);
    // findRequiredView throws when the ID is absent, and castView checks the type, so a layout
    // change surfaces immediately as an exception.
    view = Utils.findRequiredView(source, R.id.resist_send_code, "field 'resistSendCode' and method 'onClick'");
    target.resistSendCode = Utils.castView(view, R.id.resist_send_code, "field 'resistSendCode'", TextView.class);
    view2131296828 = view;
    // Each listener suppresses rapid repeat clicks before calling the activity's single onClick,
    // which dispatches on the view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields with no listener use the combined find-and-cast helper.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_confirm, "field 'registerConfirm' and method 'onClick'");
    target.registerConfirm = Utils.castView(view, R.id.register_confirm, "field 'registerConfirm'", Button.class);
    view2131296820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.tvAlert = Utils.findRequiredViewAsType(source, R.id.tv_alert, "field 'tvAlert'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view2131296997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy' and method 'onClick'");
    target.tvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
    view2131297093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAnd = Utils.findRequiredViewAsType(source, R.id.tv_and, "field 'tvAnd'", TextView.class);
  }

  @Override
  public void unbind() {
    ThirdBindActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.resistSendCode = null;
    target.etPhone = null;
    target.registerConfirm = null;
    target.checkBox = null;
    target.tvAlert = null;
    target.tvAgreement = null;
    target.tvPrivacyPolicy = null;
    target.tvAnd = null;

    // Listeners are detached before the references are dropped so the views no longer hold the
    // activity.
    view2131296828.setOnClickListener(null);
    view2131296828 = null;
    view2131296820.setOnClickListener(null);
    view2131296820 = null;
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
    view2131297093.setOnClickListener(null);
    view2131297093 = null;
  }
}
