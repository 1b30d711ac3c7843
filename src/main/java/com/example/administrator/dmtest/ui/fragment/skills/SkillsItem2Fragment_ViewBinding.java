/*
 * Connects SkillsItem2Fragment to its inflated layout. The constructor fills the fragment's view
 * fields by id and routes clicks on iv_top, tv_change and the three slot containers to the single
 * onViewClicked method, which tells them apart by id. Each clickable view is kept in a field of
 * its own so that unbind can detach its listener. unbind clears the fields and listeners and may
 * run only once; a second call throws because target is already null.
 */
package com.example.administrator.dmtest.ui.fragment.skills;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SkillsItem2Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses it as the flag that binding is still active.
   */
  private SkillsItem2Fragment target;

  /**
   * Kept only so that unbind can remove the listener set on iv_top.
   */
  private View ivTopView;

  private View tvChangeView;

  private View rl1View;

  private View rl2View;

  private View rl3View;

  public SkillsItem2Fragment_ViewBinding(final SkillsItem2Fragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // iv_top is both a field and a click target, so it is looked up once as a plain View, then
    // cast and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'iv_top' and method 'onViewClicked'");
    // castView fails with the quoted description if the view found is not an ImageView.
    target.iv_top = Utils.castView(view, R.id.iv_top, "field 'iv_top'", ImageView.class);
    ivTopView = view;
    // Each listener forwards to onViewClicked; DebouncingOnClickListener drops clicks that come in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The slot images and titles are only filled, not clicked; their clicks come from the rl_1 to
    // rl_3 containers bound below.
    target.ivPic1 = Utils.findRequiredViewAsType(source, R.id.iv_pic_1, "field 'ivPic1'", RoundedImageView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.ivPic2 = Utils.findRequiredViewAsType(source, R.id.iv_pic_2, "field 'ivPic2'", RoundedImageView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.ivPic3 = Utils.findRequiredViewAsType(source, R.id.iv_pic_3, "field 'ivPic3'", RoundedImageView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'onViewClicked'");
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three slot containers share onViewClicked, which maps rl_1, rl_2 and rl_3 to positions
    // 0, 1 and 2 of random.
    view = Utils.findRequiredView(source, R.id.rl_1, "method 'onViewClicked'");
    rl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_2, "method 'onViewClicked'");
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_3, "method 'onViewClicked'");
    rl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SkillsItem2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind throws before it touches fields that are
    // already null.
    this.target = null;

    target.recyclerView = null;
    target.iv_top = null;
    target.refreshLayout = null;
    target.ivPic1 = null;
    target.tvTitle1 = null;
    target.ivPic2 = null;
    target.tvTitle2 = null;
    target.ivPic3 = null;
    target.tvTitle3 = null;

    // Removing the listeners stops these views from calling back into the fragment after unbind.
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
    rl1View.setOnClickListener(null);
    rl1View = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
    rl3View.setOnClickListener(null);
    rl3View = null;
  }
}
