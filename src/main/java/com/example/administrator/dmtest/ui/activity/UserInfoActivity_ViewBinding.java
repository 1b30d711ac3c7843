/*
 * Binds UserInfoActivity to its layout. It looks up the required views, assigns them to the
 * activity's fields, and attaches click listeners that forward four views to clickView. The views
 * that carry listeners are also kept here, so that unbind can detach the listeners and clear every
 * field on the activity. The binding can be released once; a second unbind throws.
 */
package com.example.administrator.dmtest.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.widget.InputItemView;
import com.example.administrator.dmtest.widget.ItemView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * These four fields hold the views given a click listener, so that unbind can remove those
   * listeners later.
   */
  private View view2131296571;

  private View view2131297105;

  private View view2131296852;

  private View view2131296323;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // With no root given, the window's decor view is searched, so every id must be present in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.itemId = Utils.findRequiredViewAsType(source, R.id.item_id, "field 'itemId'", ItemView.class);
    target.itemNickName = Utils.findRequiredViewAsType(source, R.id.item_nick_name, "field 'itemNickName'", InputItemView.class);
    // The view is looked up once, then both cast into the field and given the click listener. A
    // missing id fails here with the quoted description.
    view = Utils.findRequiredView(source, R.id.item_sex, "field 'itemSex' and method 'clickView'");
    target.itemSex = Utils.castView(view, R.id.item_sex, "field 'itemSex'", ItemView.class);
    view2131296571 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so rapid taps on
    // the sex item do not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.itemSign = Utils.findRequiredViewAsType(source, R.id.item_sign, "field 'itemSign'", InputItemView.class);
    target.tv_icon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tv_icon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'clickView'");
    target.tv_save = Utils.castView(view, R.id.tv_save, "field 'tv_save'", TextView.class);
    view2131297105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // rl_head and back have no field on the activity and only forward clicks to clickView.
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'clickView'");
    view2131296852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'clickView'");
    view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // target is cleared first, so a second unbind call fails with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.itemId = null;
    target.itemNickName = null;
    target.itemSex = null;
    target.itemSign = null;
    target.tv_icon = null;
    target.tv_save = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the released activity.
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
    view2131297105.setOnClickListener(null);
    view2131297105 = null;
    view2131296852.setOnClickListener(null);
    view2131296852 = null;
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
  }
}
