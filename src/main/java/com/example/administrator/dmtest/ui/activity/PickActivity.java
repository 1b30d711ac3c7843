/*
 * Lists one channel's articles page by page, with pull-to-refresh, load-more and a no-data view.
 * An item opens HomeArticleDetailActivity, and the project button opens HomeProjectActivity.
 * onRefresh and onLoadMore record loadType and ask HomeArticlePresenter for page pageNum. The
 * answer comes back through showHomeArticleResult, which replaces or appends the list, advances
 * the page and ends the matching spinner through hideProgress. name, articleType and projectType
 * are read only in initData, so a subclass must set them before that runs.
 */
package com.example.administrator.dmtest.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.PickAdapter;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.bean.HomeArticleBean;
import com.example.administrator.dmtest.bean.HomeArticleInputBean;
import com.example.administrator.dmtest.mvp.contract.HomeArticleContract;
import com.example.administrator.dmtest.mvp.model.ArticleModel;
import com.example.administrator.dmtest.mvp.presenter.HomeArticlePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 田园: the channel's paged articles and a button to its projects; FisherActivity reuses it.
 */
public class PickActivity extends BaseActivity implements HomeArticleContract.View, OnRefreshLoadMoreListener {
    protected String name = "田园";
    /**
     * Sent unchanged as the article type filter of every request.
     */
    protected String articleType = "1,5";
    protected int projectType = 1;
    private SmartRefreshLayout refreshLayout;
    private View llNoData;
    private PickAdapter adapter;
    private HomeArticlePresenter homeArticlePresenter;
    /**
     * Next page to request: set to 1 by a refresh and raised after each result, so after page 1
     * arrives a load-more asks for page 2.
     */
    private int pageNum;
    // 144: refresh, 128: load more
    private int loadType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick);
    }

    @Override
    protected void initData() {
        setTitle(name);
        addPresenter(homeArticlePresenter = new HomeArticlePresenter(this, ArticleModel.newInstance()));
        refreshLayout = findViewById(R.id.refreshLayout);
        llNoData = findViewById(R.id.ll_no_data);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter = new PickAdapter(new ArrayList<>()));
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, HomeArticleDetailActivity.class);
            intent.putExtra("item", (HomeArticleBean) adapter.getItem(position));
            startActivity(intent);
        });
        findViewById(R.id.tv_project).setOnClickListener(v ->
                startActivity(new Intent(mContext, HomeProjectActivity.class).putExtra("type", projectType)));
        // Load-more stays off until a first page has arrived, so no request can go out before page
        // 1 has been fetched.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // autoRefresh triggers onRefresh, which makes the first request.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showHomeArticleResult(List<HomeArticleBean> list) {
        if (loadType == 144) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        // pageNum advances even for an empty page; load-more is then switched off, so that page is
        // not asked for again until a refresh resets the count.
        pageNum++;
        refreshLayout.setEnableLoadMore(!list.isEmpty());
        hideProgress();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // The empty view depends on everything already in the adapter, not just the last page, so
        // an empty load-more keeps the existing list on screen.
        llNoData.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        // Only the spinner that the current loadType started is closed.
        if (loadType == 144) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadType = 128;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadType = 144;
        pageNum = 1;
        getData();
    }

    private void getData() {
        homeArticlePresenter.getHomeArticles(new HomeArticleInputBean(pageNum, articleType));
    }
}
