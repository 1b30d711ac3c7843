/*
 * Shows one goods item passed in through the launching Intent and lets the user like it, share it,
 * add it to the cart, buy it, pick a delivery address and see its newest customer comment. The
 * activity acts as the view for two presenters: the address presenter fills the address list and
 * chooses a default address, and the comment presenter loads comments and sends like requests. The
 * item field is set once in initData, and almost every later method reads it, so nothing works
 * until it is non-null. The chosen default address is shared by the address label, the buy dialog
 * and the bean given to the cart and pay dialogs.
 */
package com.example.administrator.dmtest.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.GoodsPicAdapter;
import com.example.administrator.dmtest.base.BaseNotFontsActivity;
import com.example.administrator.dmtest.bean.AddStarInput;
import com.example.administrator.dmtest.bean.AddressBean;
import com.example.administrator.dmtest.bean.CommentDataBean;
import com.example.administrator.dmtest.bean.CommentDetailBean;
import com.example.administrator.dmtest.bean.CommentInputBean;
import com.example.administrator.dmtest.bean.GoodMenuBean;
import com.example.administrator.dmtest.bean.GoodsBean;
import com.example.administrator.dmtest.bean.HomeProjectDetailBean;
import com.example.administrator.dmtest.mvp.contract.AddressContract;
import com.example.administrator.dmtest.mvp.contract.CommentContract;
import com.example.administrator.dmtest.mvp.model.AddressModel;
import com.example.administrator.dmtest.mvp.model.CommentModel;
import com.example.administrator.dmtest.mvp.presenter.AddressPresenter;
import com.example.administrator.dmtest.mvp.presenter.CommentPresenter;
import com.example.administrator.dmtest.ui.dialog.CartDialogFragment;
import com.example.administrator.dmtest.ui.dialog.CommentDialogFragment;
import com.example.administrator.dmtest.ui.dialog.EnsureDialogFragment;
import com.example.administrator.dmtest.ui.dialog.ParamsDialogFragment;
import com.example.administrator.dmtest.ui.dialog.PayDialogFragment;
import com.example.administrator.dmtest.uti.GsonUtil;
import com.example.administrator.dmtest.uti.ShareUtils;
import com.example.administrator.dmtest.widget.GradientTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.jaren.lib.view.LikeView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zgg.commonlibrary.base.BasePageInput;
import com.zgg.commonlibrary.bean.ParamsBean;
import com.zgg.commonlibrary.glide.GlideHelper;
import com.zgg.commonlibrary.utils.ArithUtils;
import com.zgg.commonlibrary.utils.EmptyUtils;
import com.zgg.commonlibrary.utils.ImgUrlUtils;
import com.zgg.commonlibrary.utils.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseNotFontsActivity implements CommentContract.View, AddressContract.View {
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.tv_content_title)
    TextView tv_content_title;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_ad)
    TextView tvAd;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.iv_like)
    LikeView ivLike;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.tv_menu2)
    TextView tvMenu2;
    @BindView(R.id.tv_menu3)
    TextView tvMenu3;
    @BindView(R.id.tv_params)
    TextView tvParams;
    @BindView(R.id.tv_is_postage)
    TextView tvIsPostage;
    @BindView(R.id.tv_guarantee)
    TextView tvGuarantee;
    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;
    @BindView(R.id.btn_cart)
    GradientTextView btnCart;
    @BindView(R.id.btn_buy)
    TextView btn_buy;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.rl)
    Toolbar rl;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.gt_more)
    GradientTextView gtMore;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.tv_comment_num)
    TextView tv_comment_num;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.comment_logo)
    CircleImageView commentLogo;
    @BindView(R.id.comment_user_name)
    TextView commentUserName;
    @BindView(R.id.comment_time)
    TextView commentTime;
    @BindView(R.id.comment_content)
    TextView commentContent;


    /**
     * Kept from initData only to read the "item" extra; selectAddress and the shop click build
     * their own Intents.
     */
    Intent intent;
    private int pageNum = 1;
    private GoodsBean data;
    private GoodsPicAdapter goodsPicAdapter;
    private List<AddressBean> addressList;
    private AddressBean defaultAddress;
    private static final int SELECT_ADDRESS = 11;
    private AddressPresenter addressPresenter;
    /**
     * Set once any like toggle on the goods succeeds, so that onBackPressed reports RESULT_OK to
     * the caller.
     */
    private boolean isAddStar;

    private CommentPresenter commentPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
    }

    @Override
    protected void initData() {
        // The first argument is a color resource id, which setStatusColor hands to ImmersionBar;
        // the toolbar starts transparent with light status-bar text.
        setStatusColor(R.color.trans,false);
        ImmersionBar.setTitleBarMarginTop(this,rl);
        addressPresenter = new AddressPresenter(this, AddressModel.newInstance());
        addPresenter(addressPresenter);
        commentPresenter = new CommentPresenter(this, CommentModel.newInstance());
        addPresenter(commentPresenter);
        // The address request is sent before the item is checked, so the default address loads
        // even if the activity returns early below.
        addressPresenter.getAddress(new BasePageInput(1));
        intent = getIntent();
        data = (GoodsBean) intent.getSerializableExtra("item");
        // With no item extra, the method stops here: no views are filled, no scroll listener is
        // set and no comments are requested.
        if (data == null) return;
        setData();
        btnCart.setmColorList(new int[]{Color.rgb(216, 67, 201), Color.rgb(255, 122, 122)});
        gtMore.setmColorList(new int[]{Color.rgb(216, 67, 201), Color.rgb(255, 122, 122)});
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // From 100px down the toolbar and status bar are solid white with dark status
                // text. Below that the toolbar fades in only while scrolling down, and at exactly
                // 0 it is reset to transparent.
                if (scrollY >= 100) {
                    rl.setBackgroundColor(getResources().getColor(R.color.white));
                    setStatusColor(R.color.white,true);
                } else {
                    if (scrollY > oldScrollY) {
                        // fade the toolbar in over the first 100px of scroll
                        int alpha = (int) (scrollY * 1.0f / 100f * 255f);
                        int color = Color.argb(alpha, 255, 255, 255);
                        rl.setBackgroundColor(color);
                        // statusBarColor writes the ARGB value straight to the window, where
                        // setStatusColor would expect a resource id.
                        statusBarColor(color);
                    }

                }
                if (scrollY==0){
                    rl.setBackgroundColor(getResources().getColor(R.color.trans));
                    setStatusColor(R.color.trans,false);
                }
            }
        });
        setBanner();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The detail images come from infoImg and the banner uses homeImg; both strings are split
        // into URL lists by ImgUrlUtils.
        goodsPicAdapter = new GoodsPicAdapter(ImgUrlUtils.getList(data.infoImg), mContext);
        recyclerView.setAdapter(goodsPicAdapter);
        // Requests page pageNum of the comments; the reply arrives in showGetCommentsResult.
        getData();
    }

    private void setBanner() {
        // Each banner page loads its URL model into its ImageView through Glide.
        banner.setAdapter((BGABanner.Adapter<ImageView, String>) (banner, itemView, model, position) -> GlideHelper.loadImage(mContext, itemView, model));
        banner.setData(ImgUrlUtils.getList(data.homeImg), null);
    }

    
    /**
     * Sets a raw ARGB color, not a resource, and lets the layout draw under the status bar so the
     * fading toolbar can show behind it.
     */
    protected void statusBarColor(int color) {
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(color);

    }

    /**
     * ImmersionBar settings only take effect on init(), so every call rebuilds the status bar
     * state from these two values.
     */
    private void setStatusColor(int statusColor, boolean darkFont) {
        ImmersionBar.with(this)
                .statusBarColor(statusColor)
                .statusBarDarkFont(darkFont)
                .init();
    }

    /**
     * Fills the static goods views from the item. It reads data.comboVos for both the price and
     * the menu rows.
     */
    public void setData() {
        tvBottom.setTypeface(Typeface.DEFAULT);
        tv_content_title.setText(data.name);
        tvShopName.setText(data.nickName);
        tvAd.setText(data.describes);
        setLikeDrawable();

        tvShopAddress.setText(ImgUrlUtils.getFirstUrl(data.address));
        tvPrice.setText(getMinPrice(data.comboVos));
        // The sold label is built from ArithUtils.mul applied to orderNum and 1.4.
        tvSign.setText("已售" + ArithUtils.mul(data.orderNum, 1.4) + "件");
        setMenu(data.comboVos);

        List<ParamsBean> paramsBeans = GsonUtil.getParams(data.parameter);
        // Only the first parsed parameter entry is shown, as its brand and shop joined by a space;
        // the params dialog gets the full list.
        if (!EmptyUtils.isEmptyList(paramsBeans)) {
            tvParams.setText(paramsBeans.get(0).brand + " " + paramsBeans.get(0).shop);
        }

        String postageInfo = data.postageInfo;
        // When isPostage is 1 the free-shipping label is shown. Otherwise the first
        // comma-separated part of postageInfo becomes the fee, so "8,12" shows 8.
        tvIsPostage.setText((data.isPostage == 1 ? "快递包邮" : "快递" + postageInfo.split(",")[0] + "元"));

        if (!EmptyUtils.isEmptyString(data.guarantee)) {
            StringBuilder builder = new StringBuilder();
            // Code "1" wins over everything: the label becomes the single character for it even if
            // "2" or "3" are also present. Otherwise "2" and "3" append their labels in that
            // order.
            if (data.guarantee.contains("1")) {
                builder.append("无");
            } else {
                if (data.guarantee.contains("2")) {
                    builder.append("假一赔四·");
                }
                if (data.guarantee.contains("3")) {
                    builder.append("破损包退");
                }
            }
            tvGuarantee.setText(builder.toString());
        }

    }

    /**
     * Redraws the like text and its top icon from isLikes: 0 shows the unselected star and the
     * like label, and any other value shows the selected star.
     */
    private void setLikeDrawable() {
        tvLike.setText(data.isLikes == 0 ? "喜欢" : "不喜欢");
        Drawable befor = mContext.getDrawable(R.drawable.ic_add_star_befor_20);
        // setCompoundDrawables draws nothing for a drawable without bounds, so each icon gets its
        // intrinsic minimum size first.
        befor.setBounds(0, 0, befor.getMinimumWidth(), befor.getMinimumHeight());
        Drawable select = mContext.getDrawable(R.drawable.ic_add_star_20);
        select.setBounds(0, 0, select.getMinimumWidth(), select.getMinimumHeight());
        tvLike.setCompoundDrawables(null, data.isLikes == 0 ? befor : select, null, null);
    }

    /**
     * The first combo name always goes into tvMenu. A second combo makes tvMenu2 visible with its
     * name, and a third or later only makes tvMenu3 visible.
     */
    private void setMenu(List<GoodMenuBean> comboVos) {
        tvMenu.setText(comboVos.get(0).name);
        if (comboVos.size() > 2) {
            tvMenu3.setVisibility(View.VISIBLE);
        }
        if (comboVos.size() > 1) {
            tvMenu2.setVisibility(View.VISIBLE);
            tvMenu2.setText(comboVos.get(1).name);
        }
    }

    @Override
    public void showAddStarResult(String result) {
        // The server reply is not read; a success callback alone flips the local like state, and
        // the label and icon are redrawn from it.
        data.isLikes = data.isLikes == 0 ? 1 : 0;
        isAddStar = true;
        setLikeDrawable();
    }

    @Override
    public void showAddCommentStarResult(String result) {
        // Mirrors the toggle already made on the heart view and turns the view back on, which
        // addCommentStar turned off while the request was in flight.
        commentDetailBean.isCollection = commentDetailBean.isCollection == 1 ? 0 : 1;
        ivLike.setEnabled(true);
    }

    @OnClick({R.id.ll_select,R.id.tv_user_address,R.id.tv_enter_shop, R.id.btn_buy, R.id.tv_share, R.id.tv_like, R.id.ll_ensure, R.id.iv_back, R.id.btn_cart, R.id.gt_more, R.id.ll_params, R.id.iv_alert,R.id.iv_like})
    public void clickView(View view) {
        // Buy and the select row share one path. The ensure row and the more button call different
        // showDia overloads: the first opens the guarantee dialog and the second the comment
        // dialog for this goods id.
        switch (view.getId()) {
            case R.id.btn_buy:
            case R.id.ll_select:
                //下单
                showBuyDialog();
                break;
            case R.id.iv_like:
                addCommentStar();
                break;
            case R.id.tv_like:
                addShopStar();
                break;
            case R.id.btn_cart:
                addCart();
                break;
            case R.id.tv_share:
                share();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.ll_ensure:
                showDia();
                break;
            case R.id.iv_alert:
                startActivity(new Intent(mContext, ReportActivity.class));
                break;
            case R.id.gt_more:
                showDia(data.id);
                break;
            case R.id.ll_params:
                showParams();
                break;
            case R.id.tv_user_address:
                selectAddress();
                break;
            case R.id.tv_enter_shop:
                Intent intent2 = new Intent(mContext, ShopActivity.class);
                intent2.putExtra("item", data.shopId);
                startActivity(intent2);
                break;
        }
    }

    private void addCart() {
        CartDialogFragment dia = new CartDialogFragment();
        Bundle bundle = new Bundle();
        // The cart dialog gets the same bean as the pay dialog, but it is opened whether or not a
        // default address exists.
        bundle.putSerializable("item", getBean());
        dia.setArguments(bundle);
        dia.show(getSupportFragmentManager(), "");
    }

    private void selectAddress() {
        Intent intent = new Intent(mContext, AddressManageActivity.class);
        intent.putExtra("type", 1);
        // The current list is passed along when there is one, so the manager can show it without
        // reloading; the result comes back in onActivityResult under SELECT_ADDRESS.
        if (!EmptyUtils.isEmptyList(addressList)) intent.putExtra("item", ((Serializable) addressList));
        startActivityForResult(intent, SELECT_ADDRESS);
    }

    /**
     * The parameter is the goods id and shadows the data field inside this method.
     */
    private void showDia(String data) {
        CommentDialogFragment dia = new CommentDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("item", data);
        bundle.putInt("type", 7);
        dia.setArguments(bundle);
        dia.show(getSupportFragmentManager(), "");
    }

    private void addShopStar() {
        // Asks for the opposite of the current isLikes value: 0 requests 1 and anything else
        // requests 0. The local state changes only when showAddStarResult runs.
        AddStarInput input = new AddStarInput(data.id, data.isLikes == 0 ? 1 : 0, 1);
        input.setType(7);
        commentPresenter.addStar(input);
    }

    private void addCommentStar() {
        // The heart is disabled before anything else and turned back on only in
        // showAddCommentStarResult, which stops repeat taps while a request is pending.
        ivLike.setEnabled(false);
        if (data == null) return;
        // Uses the comment loaded by setCommentData and asks for the opposite of its isCollection
        // value.
        AddStarInput input = new AddStarInput(commentDetailBean.videoId, commentDetailBean.id, commentDetailBean.isCollection == 0 ? 1 : 0);
        input.setType(7);
        input.setState(2);
        commentPresenter.addStar(input);
        // The heart is toggled at once, before the server answers.
        ivLike.toggle();
    }

    private void share() {
        if (data != null)
            ShareUtils.shareGoods(mContext, data.id, data.name, data.describes, ImgUrlUtils.getFirstUrl(data.homeImg));
    }

    @Override
    public void onBackPressed() {
        // Tells the launching screen that the like state changed, so it can refresh.
        if (isAddStar) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    private int loadType;

    public void onLoadMore(RefreshLayout layout) {
        loadType = 128;
        getData();
    }

    public void onRefresh(RefreshLayout layout) {
        loadType = 144;
        // A refresh starts again from the first page of comments.
        pageNum = 1;
        getData();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
    }

    /**
     * Each request names page pageNum, the fixed type 7 and this goods id.
     */
    private void getData() {
        CommentInputBean bean = new CommentInputBean(pageNum, 7, data.id);
        commentPresenter.getComments(bean);
    }

    @Override
    public void showGetCommentsResult(CommentDataBean data) {
        // The count label is updated whenever a result object arrives. The comment block is only
        // made visible when the list has at least one comment.
        if (!EmptyUtils.isEmptyObject(data)) {
            if (!EmptyUtils.isEmptyList(data.getVideoCommentsVos())) {
                llComment.setVisibility(View.VISIBLE);
                setCommentData(data);
            }
            tv_comment_num.setText("顾客评价(" + data.getNum() + ")");
        }
    }

    private CommentDetailBean commentDetailBean;

    private void setCommentData(CommentDataBean data) {
        // Only the first comment is shown. It is kept in a field because the heart's like request
        // needs its ids and its isCollection state.
        commentDetailBean = data.getVideoCommentsVos().get(0);
        GlideHelper.loadImage(mContext, commentLogo, commentDetailBean.userHeadUrl);
        commentUserName.setText(commentDetailBean.userName);
        commentTime.setText(TimeUtils.getSquareTime(commentDetailBean.createTime));
        commentContent.setText(commentDetailBean.content);
        ivLike.setCheckedWithoutAnimator(commentDetailBean.isCollection != 0);
    }

    @Override
    public void showAddCommentResult(String data) {
        showToast("评论成功");
    }

    private void showDia() {
        // No dialog opens when there is no guarantee string or when it holds code "1", matching
        // the single label setData shows in that case.
        if (EmptyUtils.isEmptyString(data.guarantee) || data.guarantee.contains("1"))
            return;
        EnsureDialogFragment dia = new EnsureDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", data.guarantee);
        dia.setArguments(bundle);
        dia.show(getSupportFragmentManager(), "");
    }

    private void showParams() {
        ParamsDialogFragment dia = new ParamsDialogFragment();
        Bundle bundle = new Bundle();
        // The parameter string is parsed again here rather than reusing the list from setData.
        bundle.putSerializable("item", (Serializable) GsonUtil.getParams(data.parameter));
        dia.setArguments(bundle);
        dia.show(getSupportFragmentManager(), "");
    }


    private void showBuyDialog() {
        if (data != null) {
            // With no default address, buying sends the user to the address picker instead of
            // opening the pay dialog.
            if (EmptyUtils.isEmptyObject(defaultAddress)) {
                showToast("请设置默认收货地址");
                selectAddress();
                return;
            }
            PayDialogFragment dia = new PayDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("item", getBean());
            // The boolean "count" flag is set only for the pay dialog; the cart dialog gets the
            // bean without it.
            bundle.putBoolean("count", true);
            dia.setArguments(bundle);
            dia.show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Converts each combo into a product entry, copying its details, name, price, count and id,
     * and adds the goods id, shipping fields and the default address id when one exists.
     */
    private HomeProjectDetailBean getBean() {
        HomeProjectDetailBean bean = new HomeProjectDetailBean();
        bean.id = data.id;
        List<HomeProjectDetailBean.ProductInfosBean> infos = new ArrayList<>();
        for (GoodMenuBean goodMenuBean : data.comboVos) {
            HomeProjectDetailBean.ProductInfosBean infosBean = new HomeProjectDetailBean.ProductInfosBean();
            infosBean.description = goodMenuBean.details;
            infosBean.name = goodMenuBean.name;
            infosBean.platPrice = goodMenuBean.price;
            infosBean.num = goodMenuBean.num;
            infosBean.id = goodMenuBean.id;
            infos.add(infosBean);
        }
        bean.productInfos = infos;

        if (defaultAddress != null)
            bean.addressId = defaultAddress.addressId;

        bean.isGoods = true;
        bean.isPostage = data.isPostage;
        bean.postageInfo = data.postageInfo;
        return bean;
    }


    /**
     * Returns the lowest combo price as text. For prices 39.9, 29.9 and 59.0 it gives "29.9", and
     * a whole price such as 30 gives "30.0", since the result is a plain String.valueOf of a
     * double.
     */
    private String getMinPrice(List<GoodMenuBean> comboVos) {
        if (EmptyUtils.isEmptyList(comboVos))
            return "0.00";
        double min = comboVos.get(0).price;
        for (GoodMenuBean comboVo : comboVos) {
            if (min > comboVo.price)
                min = comboVo.price;
        }
        return String.valueOf(min);
    }

    @Override
    public void showGetAddressResult(List<AddressBean> data) {
        addressList = data;
        setAddressData();
    }

    private void setAddressData() {
        // Picks the first address whose sort is 1. If none matches and no default is set yet, the
        // first address is used. An empty or null list leaves the label and default unchanged.
        if (EmptyUtils.isEmptyList(addressList))  return;
        for (AddressBean addressBean : addressList) {
            if (addressBean.sort == 1){
                defaultAddress = addressBean;
                break;
            }
        }
        if (EmptyUtils.isEmptyObject(defaultAddress)){
            defaultAddress = addressList.get(0);
        }
        tvUserAddress.setText(getAddress(defaultAddress));
    }

    private String getAddress(AddressBean defaultAddress) {
        // The label shows only state and city, joined with no separator.
        return defaultAddress.receiverState + defaultAddress.receiverCity;
    }

    @Override
    public void showAddAddressResult(String data) {

    }

    @Override
    public void showDeleteAddressResult(String data) {

    }

    @Override
    public void showUpdateAddressResult(String data) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Inside this method data is the result Intent, not the goods item.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == SELECT_ADDRESS) {
            // The picked address replaces the default for later buy and cart beans. If the picker
            // returns none, the label keeps its old text.
            defaultAddress = (AddressBean) data.getSerializableExtra("item");
            if (EmptyUtils.isEmptyObject(defaultAddress)) return;
            tvUserAddress.setText(getAddress(defaultAddress));
        }
    }
}
