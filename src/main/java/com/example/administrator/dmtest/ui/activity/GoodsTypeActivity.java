/*
 * Shows one goods category. The category index comes from the "item" int extra and selects the
 * header text, the icon and the type id that is sent to the goods presenter. initData sets up two
 * presenters, the list adapter and pull-to-refresh, then calls autoRefresh. That triggers
 * onRefresh, which requests goods by type; the result replaces the adapter's data, and
 * hideProgress toggles the empty-state view and ends the refresh. Scrolling fades the toolbar and
 * status bar from transparent to white, and each onResume asks the cart presenter for the count
 * shown on the badge over the cart button.
 */
package com.example.administrator.dmtest.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.GoodsTypeAdapter;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.bean.CartBean;
import com.example.administrator.dmtest.bean.GoodsBean;
import com.example.administrator.dmtest.bean.GoodsTypeInput;
import com.example.administrator.dmtest.mvp.contract.CartContract;
import com.example.administrator.dmtest.mvp.contract.GoodsContract;
import com.example.administrator.dmtest.mvp.model.CartModel;
import com.example.administrator.dmtest.mvp.model.GoodsModel;
import com.example.administrator.dmtest.mvp.presenter.CartPresenter;
import com.example.administrator.dmtest.mvp.presenter.GoodsPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zgg.commonlibrary.glide.GlideHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class GoodsTypeActivity extends BaseActivity implements GoodsContract.View, OnRefreshLoadMoreListener, CartContract.View {

    private GoodsPresenter goodsPresenter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    private GoodsTypeAdapter goodsAdapter;
    /**
     * Used directly as an index into types, getDrawable's array and getDes's array, each of which
     * has four entries. Only 0 to 3 are valid; any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    private int type;
    /**
     * Type ids passed in GoodsTypeInput, one for each category index. They must stay in the same
     * order as the drawables in getDrawable and the names in getDes.
     */
    private Integer[] types = {158, 159, 160, 161};
    /**
     * Created in setData; showGetCartNumberResult writes to it without a null check.
     */
    private Badge badge;
    @BindView(R.id.toolbar)
    Toolbar rl;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.iv_alert)
    ImageView ivAlert;
    @BindView(R.id.rl_cart)
    RelativeLayout rlCart;
    private CartPresenter cartPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_type);
    }

    @Override
    protected void initData() {
        setStatusColor(R.color.trans, false);
        ImmersionBar.setTitleBarMarginTop(this, rl);
        // If the extra is missing, the default of 0 selects the first category.
        type = getIntent().getIntExtra("item", 0);
        goodsPresenter = new GoodsPresenter(this, GoodsModel.newInstance());
        cartPresenter = new CartPresenter(this, CartModel.newInstance());
        addPresenter(goodsPresenter);
        addPresenter(cartPresenter);
        // Only pull-to-refresh is used, because onLoadMore is empty and each refresh replaces the
        // whole list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        goodsAdapter = new GoodsTypeAdapter(new ArrayList<>());
        recyclerView.setAdapter(goodsAdapter);

        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                Bundle bundle = new Bundle();
                // The adapter item is cast to Serializable to go into the bundle, so the adapter's
                // item type must implement Serializable or the click throws ClassCastException.
                Serializable goodsBean = (Serializable) goodsAdapter.getItem(position);
                bundle.putSerializable("item", goodsBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Also creates the badge that the cart count is written to.
        setData();
        scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // At 100 px or more the toolbar is solid white, with dark status bar text and the dark
            // share icon.
            if (scrollY >= 100) {
                rl.setBackgroundColor(getResources().getColor(R.color.white));
                setStatusColor(R.color.white, true);
                setRightDrawable(R.drawable.ic_share);
            } else {
                // Below 100 the bar only updates while scrolling down. For example, scrollY 40
                // gives alpha 255 * 0.4 = 102. Scrolling back up keeps the last color until
                // scrollY reaches 0.
                if (scrollY > oldScrollY) {
                    float alpha = 255 * ((float) scrollY / 100);
                    int color1 = Color.argb((int) alpha, 255, 255, 255);//0 完全透明 255 完全不透明。
                    rl.setBackgroundColor(color1);
                    statusBarColor(color1);
                }

            }
            // Checked after the branch above, so reaching the very top always resets the bar to
            // transparent with light text and the white share icon.
            if (scrollY == 0) {
                rl.setBackgroundColor(getResources().getColor(R.color.trans));
                setStatusColor(R.color.trans, false);
                setRightDrawable(R.drawable.ic_share_white);

            }
        });
        // Triggers onRefresh, which performs the first load of the list.
        refreshLayout.autoRefresh();

    }

    private void initBadge() {
        badge = new QBadgeView(mContext)
                .bindTarget(rlCart)
                .setBadgeBackgroundColor(getResources().getColor(R.color.red))
                .setBadgeGravity(Gravity.END | Gravity.BOTTOM)
                .setGravityOffset(5, 12, true);
    }

    private void setRightDrawable(int resess) {
        GlideHelper.loadResImage(mContext, ivAlert, resess);
    }

    private void setData() {
        tvDes.setText(getDes());
        GlideHelper.loadResImage(mContext, ivIcon, getDrawable());
        GlideHelper.loadResImage(mContext, ivBg, R.mipmap.goods_type_bg);
        initBadge();
    }

    /**
     * Indexed by type in the same order as types and getDes.
     */
    private Integer getDrawable() {
        Integer[] drawables = {R.mipmap.t1, R.mipmap.t2, R.mipmap.t3, R.mipmap.t4};
        return drawables[type];
    }

    @Override
    public void showGetGoodsByTypeResult(List<GoodsBean> data) {
        goodsAdapter.setNewData(data);
        hideProgress();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // The empty-state view follows the adapter's item count. finishRefresh is called here, so
        // the refresh indicator stops whenever progress is hidden.
        if (recyclerView.getAdapter().getItemCount() > 0) {
            llNoData.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.VISIBLE);
        }
        refreshLayout.finishRefresh();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reached only through refresh, and the result goes to setNewData, so each load replaces
        // the list.
        goodsPresenter.getGoodsByType(new GoodsTypeInput(1, types[type]));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    private String getDes() {
        String[] name = {"精选各地农物小食", "心意满满造物手作", "田园生活家居品味", "偶尔来点墨气书香"};
        return name[type];
    }


    /**
     * Despite its name, colorId receives an ARGB color value from the scroll listener, not a
     * resource id. The layout flags let content draw behind the status bar, so the toolbar's color
     * shows through.
     */
    protected void statusBarColor(int colorId) {
        final Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(colorId);
    }

    /**
     * Goes through ImmersionBar with a color resource; isBlack chooses dark status bar text.
     */
    private void setStatusColor(int colorId, boolean isBlack) {
        ImmersionBar.with(this).statusBarColor(colorId).statusBarDarkFont(isBlack).init();
    }

    /**
     * fb_cart opens the cart and iv_alert opens ReportActivity; both views are bound to this
     * method in GoodsTypeActivity_ViewBinding.
     */
    @OnClick({R.id.fb_cart, R.id.iv_alert})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fb_cart:
                startActivity(new Intent(mContext, CartActivity.class));
                break;
            case R.id.iv_alert:
                startActivity(new Intent(mContext, ReportActivity.class));
                break;
        }
    }

    @Override
    public void showAddCartResult(String data) {

    }

    @Override
    public void showDeleteCartResult(String data) {

    }

    @Override
    public void showChangeCartNumberResult(String data) {

    }

    @Override
    public void showGetCartNumberResult(int data) {
        badge.setBadgeNumber(data);
    }

    @Override
    public void showClearCartResult(String data) {

    }

    @Override
    public void showGetHomeGoodsResult(List<GoodsBean> data) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, for example when coming back from CartActivity,
        // so the badge shows the current cart count.
        cartPresenter.getCartNumber();
    }

    @Override
    public void showGetCartListResult(List<CartBean> data) {

    }
}
