/*
 * Pages through one shop's goods, using the shop id from the "item" string extra, with
 * pull-to-refresh, load-more and a no-data view. onRefresh and onLoadMore record loadType and ask
 * GoodsPresenter for page pageNum. The result callback replaces or appends the list, names the
 * screen after the first item's nickName, advances the page and closes the spinners through
 * hideProgress. Tapping an item opens GoodsDetailActivity with that GoodsBean.
 */
package com.example.administrator.dmtest.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.GoodsAdapter;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.bean.GoodsBean;
import com.example.administrator.dmtest.bean.GoodsInput;
import com.example.administrator.dmtest.mvp.contract.GoodsContract;
import com.example.administrator.dmtest.mvp.model.GoodsModel;
import com.example.administrator.dmtest.mvp.presenter.GoodsPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One shop's goods (shop id in the "item" extra), paged; the title is the shop's name.
 */
public class ShopActivity extends BaseActivity implements GoodsContract.View, OnRefreshLoadMoreListener {
    private SmartRefreshLayout refreshLayout;
    private LinearLayout llNoData;
    private GoodsPresenter goodsPresenter;
    private GoodsAdapter goodsAdapter;
    private String shopId;
    /**
     * Next page to request; a refresh resets it to 1 and each result raises it by one.
     */
    private int pageNum;
    // 144 = pull to refresh, 128 = load more
    private int loadType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
    }

    @Override
    protected void initData() {
        setTitle("店铺");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        llNoData = findViewById(R.id.ll_no_data);
        // The id is passed unchanged into every GoodsInput; a missing extra makes it null.
        shopId = getIntent().getStringExtra("item");
        addPresenter(goodsPresenter = new GoodsPresenter(this, GoodsModel.newInstance()));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(goodsAdapter = new GoodsAdapter(new ArrayList<>()));
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            intent.putExtra("item", goodsAdapter.getItem(position));
            startActivity(intent);
        });
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more stays off until the first page arrives, so it cannot ask for a page before
        // page 1.
        refreshLayout.setEnableLoadMore(false);
        // autoRefresh triggers onRefresh, which sends the first request.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadType = 144;
        pageNum = 1;
        goodsPresenter.getGoodsByShopId(new GoodsInput(pageNum, shopId));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadType = 128;
        // Asks for the page left by the last result: after pages 1 and 2 have arrived, pageNum is
        // 3.
        goodsPresenter.getGoodsByShopId(new GoodsInput(pageNum, shopId));
    }

    @Override
    public void showGetGoodsByTypeResult(List<GoodsBean> list) {
        if (loadType == 144) goodsAdapter.setNewData(list);
        else goodsAdapter.addData(list);
        // The title stays 店铺 until a non-empty page arrives; after that each non-empty page sets
        // it again from its first item.
        if (!list.isEmpty()) setTitle(list.get(0).nickName);
        ++pageNum;
        // An empty page turns load-more off; only a refresh can turn it back on.
        refreshLayout.setEnableLoadMore(!list.isEmpty());
        hideProgress();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // The no-data view shows only when the adapter holds no items at all, so an empty later
        // page keeps the earlier goods visible.
        llNoData.setVisibility(goodsAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        // Both spinners are closed whatever loadType is, so this method does not need to know
        // which request ended.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showGetHomeGoodsResult(List<GoodsBean> goodsList) {
    }
}
