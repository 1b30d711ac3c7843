/*
 * Shows a pull-to-refresh grid of articles under a header image and a row of three featured slots,
 * which are filled from a shuffled pick of the latest refreshed page. Loading follows the same
 * path as the banner fragment. lazyLoad calls autoRefresh once initData has set isPrepared.
 * onRefresh and onLoadMore set loadType and request pageNum. showHomeArticleResult replaces or
 * appends grid data, advances pageNum and ends the animation through hideProgress. The current
 * pick is kept in random so that onViewClicked can open the article in a tapped slot, reshuffle,
 * or open MeatyActivity from the header image.
 */
package com.example.administrator.dmtest.ui.fragment.skills;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.SkillsItem2Adapter;
import com.example.administrator.dmtest.base.BaseLazyFragment;
import com.example.administrator.dmtest.bean.HomeArticleBean;
import com.example.administrator.dmtest.bean.HomeArticleInputBean;
import com.example.administrator.dmtest.mvp.contract.HomeArticleContract;
import com.example.administrator.dmtest.mvp.model.ArticleModel;
import com.example.administrator.dmtest.mvp.presenter.HomeArticlePresenter;
import com.example.administrator.dmtest.ui.activity.HomeArticleDetailActivity;
import com.example.administrator.dmtest.ui.activity.MeatyActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zgg.commonlibrary.glide.GlideHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The view fields are filled by SkillsItem2Fragment_ViewBinding, so they are null before binding
 * and after unbind.
 */
public class SkillsItem2Fragment extends BaseLazyFragment implements HomeArticleContract.View, OnRefreshLoadMoreListener {
    RecyclerView recyclerView;
    ImageView iv_top;
    SmartRefreshLayout refreshLayout;
    RoundedImageView ivPic1;
    TextView tvTitle1;
    RoundedImageView ivPic2;
    TextView tvTitle2;
    RoundedImageView ivPic3;
    TextView tvTitle3;

    private SkillsItem2Adapter adapter;

    /**
     * Next page to request: reset to 1 on refresh and incremented after each result.
     */
    private int pageNum;
    // 144 = refresh, 128 = load more
    private int loadType;

    /**
     * Pool holding the latest refresh page; it is cleared and refilled rather than replaced, and
     * getRandomData shuffles it in place.
     */
    private List<HomeArticleBean> randomData = new ArrayList<>();
    /**
     * The items shown in the three slots, or null until a refresh returns at least randomLength
     * items; it is a subList view backed by randomData.
     */
    private List<HomeArticleBean> random;

    private HomeArticlePresenter homeArticlePresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_skills_item2, container, false);
    }

    public static SkillsItem2Fragment newInstance() {
        SkillsItem2Fragment fragment = new SkillsItem2Fragment();
        new Bundle();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SkillsItem2Adapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // With nested scrolling off, the list does not dispatch nested scroll events to its
        // parent.
        recyclerView.setNestedScrollingEnabled(false);

        GlideHelper.loadResImage(mContext,iv_top,R.mipmap.skills_item_2_top);

        // Load more stays off until showHomeArticleResult receives a non-empty page.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        homeArticlePresenter = new HomeArticlePresenter(this, ArticleModel.newInstance());
        addPresenter(homeArticlePresenter);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                gotoDetail((HomeArticleBean) adapter.getItem(position));
            }
        });
        // isPrepared must be true before lazyLoad, or its check fails and no first refresh starts
        // from here.
        isPrepared = true;
        lazyLoad();
    }

    private void gotoDetail(HomeArticleBean item) {
        Intent intent = new Intent(mContext, HomeArticleDetailActivity.class);
        intent.putExtra("item", item);
        startActivity(intent);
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
        // Setting loadType before getData makes showHomeArticleResult append the answer.
        loadType = 128;
        getData();
    }

    private void getData(){
        // Same request shape as the banner fragment, with a different second argument passed to
        // HomeArticleInputBean as given.
        HomeArticleInputBean homeArticleInputBean = new HomeArticleInputBean(pageNum,"3,5");
        homeArticlePresenter.getHomeArticles(homeArticleInputBean);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh restarts at page 1 and marks the answer to replace the grid and refill the
        // slots.
        loadType = 144;
        pageNum = 1;
        getData();
    }

    @Override
    public void showHomeArticleResult(List<HomeArticleBean> result) {
        mHasLoadedOnce = true;
        if (loadType == 144){
            adapter.setNewData(result);
            // randomData holds the latest refresh page; it needs at least 3 items
            // for getRandomData, and setData reads indices 0 to 2.
            randomData.clear();
            randomData.addAll(result);
            random = randomData.size() >= randomLength ? getRandomData() : null;
            if (random != null) {
                setData();
            }
        }else {
            adapter.addData(result);
        }

        // After a refresh's result pageNum is 2, so the next load more asks for page 2.
        pageNum++;
        // An empty page turns load more off; a non-empty page turns it back on.
        refreshLayout.setEnableLoadMore(!result.isEmpty());

        hideProgress();
    }

    /**
     * Handles every click bound in SkillsItem2Fragment_ViewBinding; the three slot cases check
     * random because it stays null until a refresh returns enough items.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top:
                startActivity(new Intent(mContext, MeatyActivity.class));
                break;
            case R.id.tv_change:
                // Like the banner fragment, a new pick needs at least 3 loaded items for subList.
                if (randomData.size() >= randomLength) {
                    random = getRandomData();
                    setData();
                }
                break;
            case R.id.rl_1:
                // Indexes 0 to 2 match the order in which setData fills ivPic1 to ivPic3 and
                // tvTitle1 to tvTitle3, so each tap opens the article shown in that slot.
                if (random != null) gotoDetail(random.get(0));
                break;
            case R.id.rl_2:
                if (random != null) gotoDetail(random.get(1));
                break;
            case R.id.rl_3:
                if (random != null) gotoDetail(random.get(2));
                break;
        }
    }

    /**
     * Requires random to hold at least three items; each slot gets its cover with a color filter
     * and the subtitle as its text, not the title.
     */
    private void setData(){
        HomeArticleBean item1 = random.get(0);
        HomeArticleBean item2 = random.get(1);
        HomeArticleBean item3 = random.get(2);
        GlideHelper.loadColorFilterImage(mContext,ivPic1,item1.getCover(), -0.2F);
        GlideHelper.loadColorFilterImage(mContext,ivPic2,item2.getCover(), -0.2F);
        GlideHelper.loadColorFilterImage(mContext,ivPic3,item3.getCover(), -0.2F);
        tvTitle1.setText(item1.getSubtitle());
        tvTitle2.setText(item2.getSubtitle());
        tvTitle3.setText(item3.getSubtitle());
        tvTitle1.setTypeface(Typeface.DEFAULT);
        tvTitle2.setTypeface(Typeface.DEFAULT);
        tvTitle3.setTypeface(Typeface.DEFAULT);
    }

    /**
     * Slot count: getRandomData returns this many items and setData reads exactly three.
     */
    int randomLength = 3;
    /**
     * Shuffles randomData in place and returns a subList view of its first randomLength items;
     * subList throws IndexOutOfBoundsException when fewer are loaded, which is why callers check
     * the size first.
     */
    private List<HomeArticleBean> getRandomData(){
        Collections.shuffle(randomData);
        return randomData.subList(0,randomLength);
    }


    @Override
    protected void lazyLoad() {
        //如果fragment已可以操作控件 && 用户可见 && 没有加载过数据
        if (isPrepared && isVisible && !mHasLoadedOnce) {
            // autoRefresh fires onRefresh through the listener set in initData; mHasLoadedOnce
            // stops later calls from refreshing again.
            refreshLayout.autoRefresh();
        }
    }
}
