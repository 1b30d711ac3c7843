/*
 * Store home screen that shows a goods banner, four fixed category images, a paged goods list and
 * a cart-count badge. A pull to refresh or a load more calls goodsPresenter.getHomeGoods with
 * pageNum. The answer returns through showGetHomeGoodsResult, which uses loadType to replace or
 * append and then advances pageNum. Each onResume asks cartPresenter for the cart count, which
 * arrives in showGetCartNumberResult and sets the badge. Taps on goods open GoodsDetailActivity.
 * Taps on the category images or the four text tabs open GoodsTypeActivity with an index from 0 to
 * 3.
 */
package com.example.administrator.dmtest.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.GoodsAdapter;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.bean.CartBean;
import com.example.administrator.dmtest.bean.GoodsBean;
import com.example.administrator.dmtest.mvp.contract.CartContract;
import com.example.administrator.dmtest.mvp.contract.GoodsContract;
import com.example.administrator.dmtest.mvp.model.CartModel;
import com.example.administrator.dmtest.mvp.model.GoodsModel;
import com.example.administrator.dmtest.mvp.presenter.CartPresenter;
import com.example.administrator.dmtest.mvp.presenter.GoodsPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zgg.commonlibrary.base.BasePageInput;
import com.zgg.commonlibrary.glide.GlideHelper;
import com.zgg.commonlibrary.utils.ImgUrlUtils;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Store home (优选): banners, categories, paged goods and the cart badge.
 */
public class YouXuanActivity extends BaseActivity implements GoodsContract.View, CartContract.View, OnRefreshLoadMoreListener {
    TextView tvSearch;
    RelativeLayout rlTop;
    BGABanner banner;
    RecyclerView recyclerView;
    NestedScrollView scrollView;
    TextView tv1;
    TextView tv2;
    TextView tv3;
    TextView tv4;
    FloatingActionButton fbCart;
    MZBannerView<Integer> mzBannerView;
    ImageView ivGif;
    SmartRefreshLayout refreshLayout;
    LinearLayout llNoData;
    RelativeLayout rlCart;
    private GoodsPresenter goodsPresenter;
    private CartPresenter cartPresenter;
    private GoodsAdapter goodsAdapter;
    private Badge badge;
    /**
     * Holds the next page to request: onRefresh resets it to 1 and each result adds one, so load
     * more always asks for the page after the last one received.
     */
    private int pageNum;
    // 144 = pull to refresh, 128 = load more
    private int loadType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_you_xuan);
    }

    @Override
    protected void initData() {
        // Each presenter is registered with addPresenter; its results come back through the
        // matching show... callbacks below.
        addPresenter(goodsPresenter = new GoodsPresenter(this, GoodsModel.newInstance()));
        addPresenter(cartPresenter = new CartPresenter(this, CartModel.newInstance()));
        GlideHelper.loadGif(mContext, ivGif, R.mipmap.home_gif);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is turned off so the list does not take scroll events itself and the
        // surrounding scroll view moves instead.
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter starts empty; the first rows come from the autoRefresh at the end of
        // initData.
        recyclerView.setAdapter(goodsAdapter = new GoodsAdapter(new ArrayList<>()));
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> openGoods(goodsAdapter.getItem(position)));
        // Banner items are the GoodsBean objects of the first page, and each one shows the first
        // URL that ImgUrlUtils.getFirstUrl takes from its homeImg.
        banner.setAdapter((BGABanner.Adapter<ImageView, GoodsBean>) (banner, itemView, model, position)
                -> GlideHelper.loadImage(mContext, itemView, ImgUrlUtils.getFirstUrl(model.homeImg)));
        banner.setDelegate((BGABanner.Delegate<ImageView, GoodsBean>) (banner, itemView, model, position) -> openGoods(model));
        // The four fixed drawables are listed in the same order as the tabs in
        // onViewClicked(View), so banner position 0 to 3 and tab index open the same category.
        mzBannerView.setPages(Arrays.asList(R.mipmap.t1, R.mipmap.t2, R.mipmap.t3, R.mipmap.t4), () -> new MZViewHolder<Integer>() {
            private ImageView imageView;

            @Override
            public View createView(Context context) {
                // The holder keeps the ImageView it creates, because onBind fills that same
                // instance.
                return imageView = new ImageView(context);
            }

            @Override
            public void onBind(Context context, int position, Integer data) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideHelper.loadResImage(context, imageView, data);
                // The listener is set again on every bind, so it always carries the position of
                // the page being bound.
                imageView.setOnClickListener(v -> openType(position));
            }
        });
        // The badge attaches to rlCart with a red background at the bottom-end corner, shifted by
        // 5 and 12 with the true flag.
        badge = new QBadgeView(mContext).bindTarget(rlCart)
                .setBadgeBackgroundColor(getResources().getColor(R.color.red))
                .setBadgeGravity(Gravity.END | Gravity.BOTTOM)
                .setGravityOffset(5, 12, true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load more stays off until a page comes back with items; showGetHomeGoodsResult switches
        // it on.
        refreshLayout.setEnableLoadMore(false);
        // autoRefresh fires onRefresh, which requests page 1.
        refreshLayout.autoRefresh();
    }

    private void openGoods(GoodsBean item) {
        Intent intent = new Intent(mContext, GoodsDetailActivity.class);
        // The whole GoodsBean travels under the key "item".
        intent.putExtra("item", item);
        startActivity(intent);
    }

    private void openType(int item) {
        Intent intent = new Intent(mContext, GoodsTypeActivity.class);
        // Here "item" carries an int category index, not a bean.
        intent.putExtra("item", item);
        startActivity(intent);
    }

    public void onViewClicked(View view) {
        // Maps tv_1 to tv_4 to indices 0 to 3, for example tv_3 gives 2; for an id not in the
        // list, indexOf returns -1, and that value is passed on.
        openType(Arrays.asList(R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4).indexOf(view.getId()));
    }

    public void onViewClicked() {
        startActivity(new Intent(mContext, CartActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Banner auto-play runs only while the screen is in front; onPause stops it.
        mzBannerView.start();
        // The cart count is fetched on every resume, so coming back from the cart or a goods page
        // updates the badge.
        cartPresenter.getCartNumber();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mzBannerView.pause();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadType = 144;
        pageNum = 1;
        goodsPresenter.getHomeGoods(new BasePageInput(pageNum));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadType = 128;
        // No reset here: pageNum already points past the last page loaded.
        goodsPresenter.getHomeGoods(new BasePageInput(pageNum));
    }

    @Override
    public void showGetHomeGoodsResult(List<GoodsBean> list) {
        // Worked case: a refresh asks for page 1, the result replaces the list and the banner, and
        // pageNum becomes 2; a load more then asks for page 2, the result is appended, and pageNum
        // becomes 3.
        if (loadType == 144) {
            goodsAdapter.setNewData(list);
            // The banner shows the same goods as the first page, with null passed as the second
            // argument.
            banner.setData(list, null);
        } else {
            goodsAdapter.addData(list);
        }
        ++pageNum;
        // An empty page turns load more off; a later refresh that returns items turns it on again.
        refreshLayout.setEnableLoadMore(!list.isEmpty());
        hideProgress();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // The empty-state view shows only when the adapter holds zero items, whether after a
        // refresh or after appending.
        llNoData.setVisibility(goodsAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        // Both finish calls run because this method ends either kind of load.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showGetCartNumberResult(int num) {
        badge.setBadgeNumber(num);
    }

    @Override
    public void showGetGoodsByTypeResult(List<GoodsBean> goodsList) {
    }

    @Override
    public void showGetCartListResult(List<CartBean> carts) {
    }

    @Override
    public void showChangeCartNumberResult(String msg) {
    }

    @Override
    public void showAddCartResult(String msg) {
    }

    @Override
    public void showDeleteCartResult(String msg) {
    }

    @Override
    public void showClearCartResult(String msg) {
    }
}
