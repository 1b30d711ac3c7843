/*
 * Shows a cooking page with a random festival caption, a banner, a featured header card and an
 * article list, all loaded through HomeArticlePresenter. Each refresh or load-more round sends two
 * requests for the same page, one of type "7,6" and one of type "7,5". Both answers come back
 * through showHomeArticleResult, which tells them apart by the type of the first item.
 * pendingResults counts the answers still due in a round; when it reaches zero the page advances
 * and load-more is switched on or off. loadType records whether the round is a refresh or a
 * load-more, which decides how results and the refresh indicator are handled.
 */
package com.example.administrator.dmtest.ui.fragment.cooking;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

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

public class Cooking1Fragment extends BaseLazyFragment implements HomeArticleContract.View, OnRefreshLoadMoreListener {

    /**
     * Assigned by Cooking1Fragment_ViewBinding when the view is bound and set back to null by its
     * unbind, so these fields are usable only in between.
     */
    SmartRefreshLayout refreshLayout;
    BGABanner banner;
    RecyclerView recyclerView;
    RoundedImageView ivPic;
    TextView tvSign;
    TextView tvTitle;
    TextView tvName;
    TextView tvDes;


    private Cooking2Adapter mAdapter;
    /**
     * Page number sent with both requests of a round; it starts at 0, but onRefresh sets it to 1
     * before the first request.
     */
    private int pageNum;
    private HomeArticlePresenter homeArticlePresenter;
    /**
     * 144 marks a refresh round and 128 a load-more round; only 144 is compared, so any other
     * value, including the initial 0, takes the load-more branches.
     */
    private int loadType;
    /**
     * Item that setData picked for the header card; it stays null until a refresh delivers a
     * non-empty list batch.
     */
    private HomeArticleBean homeArticleBean;
    /**
     * Number of answers still expected in the current round; getData sets it to 2.
     */
    private int pendingResults;
    /**
     * Set when the round's "7,5" batch is non-empty, and decides whether load-more stays enabled
     * after the round.
     */
    private boolean listHasItems;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_cooking1, container, false);
    }

    //拿到Fragment
    public static Cooking1Fragment newInstance() {
        Cooking1Fragment cooking1Fragment = new Cooking1Fragment();
        return cooking1Fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        tvDes.setTypeface(Typeface.DEFAULT);

        // Load-more stays off until a completed round reports list items.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        homeArticlePresenter = new HomeArticlePresenter(this, ArticleModel.newInstance());
        addPresenter(homeArticlePresenter);

        // lazyLoad returns early unless isPrepared is true, so the flag is set first; if the
        // fragment is visible and nothing has loaded yet, autoRefresh starts a round through
        // onRefresh.
        isPrepared = true;
        lazyLoad();

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new Cooking2Adapter(new ArrayList<HomeArticleBean>());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeArticleBean bean = (HomeArticleBean) adapter.getItem(position);
                gotoDetail(bean);
            }
        });
    }
    @Override
    public void showHomeArticleResult(List<HomeArticleBean> list) {
        mHasLoadedOnce = true;
        // On refresh the caption is redrawn and the batch goes to the banner or to the list,
        // depending on its type; an empty batch changes neither.
        if (loadType == 144) {
            setText();
            if (list.size() > 0) {
                if (list.get(0).getType().equals("7,6")) {
                    setBanner(list);
                } else {
                    mAdapter.setNewData(list);
                    setData(list);
                }
            }
        } else {
            // On load-more only list items are appended, and a banner batch for the next page is
            // discarded.
            if (list.size() > 0&&list.get(0).getType().equals("7,5")){
                mAdapter.addData(list);
            }

        }
        // Incremented once both results of a getData round are in, so one refresh
        // advances pageNum by one, e.g. from 1 to 2.
        // Load-more follows the "7,5" list batch only, decided once the round is complete.
        if (list.size() > 0 && list.get(0).getType().equals("7,5")) {
            listHasItems = true;
        }
        // The second answer of a round brings the count from 2 through 1 to 0, and only then is
        // the page advanced and load-more decided.
        if (--pendingResults == 0) {
            pageNum++;
            refreshLayout.setEnableLoadMore(listHasItems);
        }
        // Runs after every answer, so in a round of two the indicator is finished when the first
        // answer arrives.
        hideProgress();
    }

    private void setData(List<HomeArticleBean> list) {
        if(list!=null&&list.size()>0){
            // The random index runs from 0 to size − 1, so a 5-item batch puts one of items 0–4 in
            // the header.
            homeArticleBean = list.get(new Random().nextInt(list.size()));
            GlideHelper.loadColorFilterImage(mContext, ivPic, homeArticleBean.getCover(),-0.2f);
            tvTitle.setText(homeArticleBean.getTitle());
            tvSign.setText(homeArticleBean.getSubtitle());
        }
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Closes the indicator that matches the gesture that started the round, as recorded in
        // loadType.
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

    private void getData() {
        // Reset before sending so that the counters belong to this round; both requests carry the
        // same pageNum.
        pendingResults = 2;
        listHasItems = false;
        HomeArticleInputBean bannerBean = new HomeArticleInputBean(pageNum, "7,6");
        homeArticlePresenter.getHomeArticles(bannerBean);

        HomeArticleInputBean listBean = new HomeArticleInputBean(pageNum, "7,5");
        homeArticlePresenter.getHomeArticles(listBean);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts from the first page and replaces the list content instead of
        // appending to it.
        loadType = 144;
        pageNum = 1;
        getData();

    }

    private void setBanner(List<HomeArticleBean> list) {
        // Returns without touching the banner if it is not bound or if there is no list.
        if (banner == null || list == null) return;

        // One item view is inflated per article so the banner has a page for each, and
        // fillBannerItem fills the view at a position from the article at the same position.
        List<View> views = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_cooking_banner, null);
            views.add(view);
        }
        banner.setAdapter(new BGABanner.Adapter<View, HomeArticleBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, HomeArticleBean model, int position) {
                ImageView ivTop = itemView.findViewById(R.id.iv_top);
                TextView tvItemTitle = itemView.findViewById(R.id.tv_title);
                TextView tvItemContent = itemView.findViewById(R.id.tv_content);

                GlideHelper.loadColorFilterImage(mContext, ivTop, model.getCover(),-0.2f);
                tvItemTitle.setText(model.getTitle());
                tvItemContent.setText(model.getSubtitle());
            }
        });
        banner.setData(views, list, null);
        banner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                // Models come from the list passed to banner.setData, which holds only
                // HomeArticleBean items.
                HomeArticleBean bean = (HomeArticleBean) model;
                gotoDetail(bean);
            }
        });
    }

    private void gotoDetail(HomeArticleBean bean) {
        Intent intent = new Intent(mContext, HomeArticleDetailActivity.class);
        intent.putExtra("item", bean);
        startActivity(intent);
    }

    @Override
    protected void lazyLoad() {
        // Loads automatically at most once: only after initData has prepared the views, while the
        // fragment is visible, and before any result has arrived.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        refreshLayout.autoRefresh();

    }

    /**
     * Opens the article currently shown in the header card; the click comes from the sv view
     * through the binding class.
     */
    public void onViewClicked() {
        gotoDetail(homeArticleBean);
    }

    private void setText(){
        // Random.nextInt throws on a bound of 0, so festival_name must have at least one entry.
        String[] arrayName=mContext.getResources().getStringArray(R.array.festival_name);
        String[] arrayDes=mContext.getResources().getStringArray(R.array.festival_des);
        // The two arrays are indexed together, so festival_des needs at least as
        // many entries as festival_name.
        int nextInt = new Random().nextInt(arrayName.length);
        String name = arrayName[nextInt];
        String des = arrayDes[nextInt];
        tvName.setText(name);
        tvDes.setText(des);
    }

}
