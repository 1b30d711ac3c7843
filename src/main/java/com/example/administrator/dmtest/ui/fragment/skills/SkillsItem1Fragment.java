/*
 * Shows a pull-to-refresh two-column grid of articles, fetched page by page through
 * HomeArticlePresenter, beneath a banner pager of three shuffled articles taken from the latest
 * refreshed page. Loading begins in lazyLoad once initData has wired the views and set isPrepared.
 * autoRefresh then fires onRefresh, which resets pageNum to 1 and calls getData. The presenter
 * answers through showHomeArticleResult, which uses loadType to replace or append grid data,
 * advances pageNum and calls hideProgress so the matching refresh or load-more animation ends.
 * Grid taps and banner taps go to gotoDetail, and tv_change clicks rebuild the banner.
 */
package com.example.administrator.dmtest.ui.fragment.skills;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.SkillsItem3Adapter;
import com.example.administrator.dmtest.base.BaseLazyFragment;
import com.example.administrator.dmtest.bean.HomeArticleBean;
import com.example.administrator.dmtest.bean.HomeArticleInputBean;
import com.example.administrator.dmtest.mvp.contract.HomeArticleContract;
import com.example.administrator.dmtest.mvp.model.ArticleModel;
import com.example.administrator.dmtest.mvp.presenter.HomeArticlePresenter;
import com.example.administrator.dmtest.ui.activity.HomeArticleDetailActivity;
import com.example.administrator.dmtest.widget.parallaxviewpager.ParallaxViewPager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zgg.commonlibrary.glide.GlideHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The view fields are assigned by SkillsItem1Fragment_ViewBinding and set back to null by its
 * unbind; initData dereferences them, so it depends on binding having run first.
 */
public class SkillsItem1Fragment extends BaseLazyFragment implements HomeArticleContract.View, OnRefreshLoadMoreListener {
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    ParallaxViewPager viewpager;

    /**
     * Page number sent with each request; onRefresh resets it to 1 and each result increments it,
     * so after the first page returns the next load-more asks for page 2.
     */
    private int pageNum;
    // 144 = refresh, 128 = load more
    private int loadType;
    private SkillsItem3Adapter adapter;
    private HomeArticlePresenter homeArticlePresenter;

    /**
     * Pool of articles from the most recent refresh, shuffled in place by getRandomData; it starts
     * as an empty list rather than null.
     */
    private List<HomeArticleBean> randomData = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_skills_item1, container, false);
    }

    public static SkillsItem1Fragment newInstance() {
        return new SkillsItem1Fragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Load more stays off until showHomeArticleResult receives a non-empty page, so the layout
        // cannot ask for a next page before the first one has arrived.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The presenter is registered with the base fragment through addPresenter and reports back
        // to this fragment as HomeArticleContract.View.
        homeArticlePresenter = new HomeArticlePresenter(this, ArticleModel.newInstance());
        addPresenter(homeArticlePresenter);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new SkillsItem3Adapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                gotoDetail((HomeArticleBean) adapter.getItem(position));
            }
        });

        // isPrepared must be set before lazyLoad runs, otherwise its check fails and no first
        // refresh starts from here.
        isPrepared = true;
        lazyLoad();
    }

    /**
     * Number of banner pages: getCount returns it and getRandomData takes this many items, so
     * randomData needs at least this many entries.
     */
    int randomLength = 3;

    /**
     * Passes the article as the "item" extra, so HomeArticleBean must be a type putExtra accepts,
     * such as Serializable or Parcelable.
     */
    private void gotoDetail(HomeArticleBean item) {
        Intent intent = new Intent(mContext, HomeArticleDetailActivity.class);
        intent.putExtra("item", item);
        startActivity(intent);
    }

    /**
     * Builds a new adapter on each call around the given list; the page count comes from
     * randomLength, so the list must hold at least randomLength items or get(position) fails in
     * instantiateItem.
     */
    private void initViewPager(final List<HomeArticleBean> randomData) {
        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pairs with the addView in instantiateItem; because the page view itself is
                // returned as the key, isViewFromObject can compare by identity.
                container.removeView((View) object);
            }
            @Override
            public Object instantiateItem(ViewGroup container, int position) {

                View view = View.inflate(container.getContext(), R.layout.layout_skills_item1_banner, null);
                TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                TextView tvSign = (TextView) view.findViewById(R.id.tv_sign);
                RoundedImageView ivPic = (RoundedImageView) view.findViewById(R.id.iv_pic);
                tvSign.setTypeface(Typeface.DEFAULT);
                tvTitle.setTypeface(Typeface.DEFAULT);

                // position runs from 0 to randomLength - 1, matching the three items returned by
                // getRandomData.
                final HomeArticleBean homeArticleBean = randomData.get(position);
                GlideHelper.loadColorFilterImage(mContext,ivPic,homeArticleBean.getCover(), -0.2F);
                tvTitle.setText(homeArticleBean.getTitle());
                tvSign.setText(homeArticleBean.getSubtitle());
                // ViewPager expects instantiateItem to attach the view it returns to the
                // container, so the page is added here before being returned.
                container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gotoDetail(homeArticleBean);
                    }
                });
                return view;
            }
            @Override
            public int getCount() {
                return randomLength;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };
        viewpager.setAdapter(pagerAdapter);
    }

    @Override
    public void showHomeArticleResult(List<HomeArticleBean> result) {
        mHasLoadedOnce = true;
        if (loadType == 144){
            adapter.setNewData(result);
            // Each refresh replaces randomData with its first page. The banner needs at least 3
            // items or getRandomData throws, so it is rebuilt only when there are enough.
            randomData = new ArrayList<>(result);
            if (randomData.size() >= randomLength) {
                initViewPager(getRandomData());
            }
        }else {
            adapter.addData(result);
        }
        // Incremented for refresh and load more alike: a refresh sets it to 1, so its result
        // leaves 2 for the next load-more request.
        pageNum++;
        // An empty page turns load more off as the end of the list; any non-empty page turns it
        // back on.
        refreshLayout.setEnableLoadMore(!result.isEmpty());

        hideProgress();
    }

    /**
     * Shuffles randomData in place and returns a subList view of its first randomLength items,
     * backed by randomData; with fewer items subList throws IndexOutOfBoundsException.
     */
    private List<HomeArticleBean> getRandomData(){
        Collections.shuffle(randomData);
       return randomData.subList(0,randomLength);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        if (loadType == 144){
            refreshLayout.finishRefresh();
        }else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // loadType is set before getData so that showHomeArticleResult appends the answer instead
        // of replacing the grid.
        loadType = 128;
        getData();
    }

    private void getData(){
        // Requests the current pageNum; the second argument is handed to HomeArticleInputBean as
        // given.
        HomeArticleInputBean homeArticleInputBean = new HomeArticleInputBean(pageNum,"3,6");
        homeArticlePresenter.getHomeArticles(homeArticleInputBean);
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // loadType and pageNum are both set before getData, so the answer replaces the grid and
        // rebuilds randomData from page 1.
        loadType = 144;
        pageNum = 1;
        getData();
    }

    /**
     * Reached through the tv_change click listener set in the ViewBinding class; it reshuffles
     * randomData and installs a new banner adapter.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change:
                if(randomData!=null&&randomData.size()>3){
                    initViewPager(getRandomData());
                }
                break;
        }
    }

    @Override
    protected void lazyLoad() {
        //如果fragment已可以操作控件 && 用户可见 && 没有加载过数据
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            // autoRefresh triggers onRefresh through the listener set in initData; mHasLoadedOnce,
            // set in showHomeArticleResult, keeps later lazyLoad calls from refreshing again.
            refreshLayout.autoRefresh();
        }
    }
}
