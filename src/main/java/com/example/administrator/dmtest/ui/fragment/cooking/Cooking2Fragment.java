/*
 * Shows a horizontal list of "7,5" articles and a featured header card picked at random from the
 * latest refresh. A refresh requests page 1 and replaces the list; a load-more requests the
 * current page and appends to it. Every answer comes back through showHomeArticleResult, which
 * advances the page and keeps load-more on only while answers keep bringing items. loadType tells
 * the result handler and hideProgress which kind of round is in progress.
 */
package com.example.administrator.dmtest.ui.fragment.cooking;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.Cooking2Adapter;
import com.example.administrator.dmtest.base.BaseLazyFragment;
import com.example.administrator.dmtest.bean.HomeArticleBean;
import com.example.administrator.dmtest.bean.HomeArticleInputBean;
import com.example.administrator.dmtest.mvp.contract.HomeArticleContract;
import com.example.administrator.dmtest.mvp.model.ArticleModel;
import com.example.administrator.dmtest.mvp.presenter.HomeArticlePresenter;
import com.example.administrator.dmtest.ui.activity.HomeArticleDetailActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zgg.commonlibrary.glide.GlideHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Cooking2Fragment extends BaseLazyFragment implements HomeArticleContract.View, OnRefreshLoadMoreListener {


    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    RoundedImageView ivPic;
    TextView tvSign;
    TextView tvTitle;

    /**
     * Next page to request; onRefresh resets it to 1, and each answer adds one.
     */
    private int pageNum = 1;
    private Cooking2Adapter mAdapter;
    private HomeArticlePresenter homeArticlePresenter;
    /**
     * 144 means refresh and 128 means load-more; only 144 is compared, so the initial 0 is handled
     * as load-more.
     */
    private int loadType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        return inflater.inflate(R.layout.fragment_cooking2, container, false);
    }

    //拿到Fragment
    public static Cooking2Fragment newInstance() {
        Cooking2Fragment cooking1Fragment = new Cooking2Fragment();
        return cooking1Fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        homeArticlePresenter = new HomeArticlePresenter(this, ArticleModel.newInstance());
        addPresenter(homeArticlePresenter);
        // Load-more stays off until the first answer shows there are items.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new Cooking2Adapter(new ArrayList<HomeArticleBean>());
        recyclerView.setAdapter(mAdapter);

        // Set before lazyLoad, whose guard requires it; lazyLoad then starts the first refresh if
        // the fragment is visible.
        isPrepared = true;
        lazyLoad();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeArticleBean item = (HomeArticleBean) adapter.getItem(position);
                gotoDetail(item);
            }
        });
    }


    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        refreshLayout.autoRefresh();

    }

    private void getData() {
        HomeArticleInputBean bean = new HomeArticleInputBean(pageNum, "7,5");
        homeArticlePresenter.getHomeArticles(bean);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadType = 144;
        pageNum = 1;
        getData();

    }

    @Override
    public void showHomeArticleResult(List<HomeArticleBean> list) {
        // Stops lazyLoad from starting another automatic refresh once any answer has arrived.
        mHasLoadedOnce = true;
        if (loadType == 144) {
            mAdapter.setNewData(list);
            setData(list);
        } else {
            mAdapter.addData(list);
        }
        // A round has one answer, so each answer moves to the next page: a refresh of page 1
        // leaves pageNum at 2, and the next load-more asks for page 2.
        pageNum++;
        // An empty batch turns load-more off; for example, page 3 returning no items ends paging
        // until the next refresh.
        refreshLayout.setEnableLoadMore(!list.isEmpty());
        hideProgress();
    }


    private void setData(List<HomeArticleBean> list) {
        if (list != null && list.size() > 0) {
            // Picks any index from 0 to size − 1 for the header card; an empty or null list leaves
            // the header unchanged.
            HomeArticleBean homeArticleBean = list.get(new Random().nextInt(list.size()));
            GlideHelper.loadColorFilterImage(mContext, ivPic, homeArticleBean.getCover(),-0.2f);
            tvTitle.setText(homeArticleBean.getTitle());
            tvSign.setText(homeArticleBean.getSubtitle());
        }
    }

    private void gotoDetail(HomeArticleBean bean){
        Intent intent = new Intent(mContext, HomeArticleDetailActivity.class);
        intent.putExtra("item", bean);
        startActivity(intent);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Closes the indicator that matches the round, as chosen by loadType.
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

}
