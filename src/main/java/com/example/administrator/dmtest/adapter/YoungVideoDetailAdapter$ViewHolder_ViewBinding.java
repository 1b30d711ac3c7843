/*
 * Connects each view field of YoungVideoDetailAdapter.ViewHolder to a view found by id in the item
 * layout, and clears those fields again on unbind. The constructor fills every field from the
 * source view at once. unbind nulls the same fields and drops the holder reference, so each
 * binding object can be unbound only once.
 */
package com.example.administrator.dmtest.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.video.YoungVideo;
import com.jaren.lib.view.LikeView;
import com.loopeer.shadow.ShadowView;

public class YoungVideoDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are written here. unbind sets this to null, which is how a second
   * unbind is detected.
   */
  private YoungVideoDetailAdapter.ViewHolder target;

  public YoungVideoDetailAdapter$ViewHolder_ViewBinding(YoungVideoDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing from the source
    // view or the view has another type, so the layout must contain all of these ids.
    target.ivCloseGoods = Utils.findRequiredViewAsType(source, R.id.iv_close_goods, "field 'ivCloseGoods'", ImageView.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", YoungVideo.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    // view_bg is looked up with no type check and stays a plain View.
    target.view_bg = Utils.findRequiredView(source, R.id.view_bg, "field 'view_bg'");
    target.iv_message = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'iv_message'", ImageView.class);
    target.iv_deal = Utils.findRequiredViewAsType(source, R.id.iv_deal, "field 'iv_deal'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // iv_like takes the LikeView with id lv_like, while ivLike above takes the ImageView with id
    // iv_like; the two fields are different views.
    target.iv_like = Utils.findRequiredViewAsType(source, R.id.lv_like, "field 'iv_like'", LikeView.class);
    target.llViewOpen = Utils.findRequiredViewAsType(source, R.id.ll_goods_open, "field 'llViewOpen'", LinearLayout.class);
    target.shadowViewClose = Utils.findRequiredViewAsType(source, R.id.shadow_goods_close, "field 'shadowViewClose'", ShadowView.class);
    target.llClose = Utils.findRequiredViewAsType(source, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAd = Utils.findRequiredViewAsType(source, R.id.tv_ad, "field 'tvAd'", TextView.class);
    target.tvCloseArrow = Utils.findRequiredViewAsType(source, R.id.tv_close_goods_arrow, "field 'tvCloseArrow'", TextView.class);
    target.tvEnter = Utils.findRequiredViewAsType(source, R.id.tv_enter, "field 'tvEnter'", TextView.class);
  }

  @Override
  public void unbind() {
    YoungVideoDetailAdapter.ViewHolder target = this.target;
    // The reference is checked and cleared before the fields are nulled, so a repeated unbind
    // throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the holder's references to its views.
    target.ivCloseGoods = null;
    target.video = null;
    target.ivIcon = null;
    target.ivPic = null;
    target.ivVip = null;
    target.tvUserName = null;
    target.tvTitle = null;
    target.ivLike = null;
    target.tvDes = null;
    target.view_bg = null;
    target.iv_message = null;
    target.iv_deal = null;
    target.ivClose = null;
    target.iv_like = null;
    target.llViewOpen = null;
    target.shadowViewClose = null;
    target.llClose = null;
    target.tvName = null;
    target.tvAd = null;
    target.tvCloseArrow = null;
    target.tvEnter = null;
  }
}
