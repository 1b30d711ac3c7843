/*
 * Shows a homestay tab with a swipeable banner of projects ending in a "more" page, an animated
 * title for the banner, and a scrolling marquee of related entries, all refreshed by
 * pull-to-refresh. initData creates two presenters and calls lazyLoad, which starts an automatic
 * refresh. onRefresh resets paging and asks one presenter for projects and the other for marquee
 * entries. Results come back through the view-contract callbacks, which rebuild the banner or the
 * marquee and end the refresh animation in hideProgress. Banner clicks, marquee clicks and the
 * more button each open a different activity.
 */
package com.example.administrator.dmtest.ui.fragment.home;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.HomeProjectV2Adapter;
import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BaseLazyFragment;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.ArticleDetailBean;
import com.example.administrator.dmtest.bean.HomeMoreInputBean;
import com.example.administrator.dmtest.bean.HomeMoreResultBean;
import com.example.administrator.dmtest.bean.HomeProjectBean;
import com.example.administrator.dmtest.bean.HomeProjectInput;
import com.example.administrator.dmtest.bean.SquareBean;
import com.example.administrator.dmtest.mvp.contract.HomeMoreContract;
import com.example.administrator.dmtest.mvp.contract.HomeProjectContract;
import com.example.administrator.dmtest.mvp.contract.HomeSquareContract;
import com.example.administrator.dmtest.mvp.contract.ZoneArticleContract;
import com.example.administrator.dmtest.mvp.model.ProjectModel;
import com.example.administrator.dmtest.mvp.presenter.HomeMorePresenter;
import com.example.administrator.dmtest.mvp.presenter.HomeProjectPresenter;
import com.example.administrator.dmtest.ui.activity.HomeMoreActivity;
import com.example.administrator.dmtest.ui.activity.HomeMoreDetailActivity;
import com.example.administrator.dmtest.ui.activity.HomeProjectDetailActivity;
import com.example.administrator.dmtest.ui.activity.MinsuActivity;
import com.example.administrator.dmtest.uti.DataUtil;
import com.hanks.htextview.scale.ScaleTextView;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sunsky.marqueeview.MarqueeView;
import com.zgg.commonlibrary.bean.ProjectTypeBean;
import com.zgg.commonlibrary.glide.GlideHelper;
import com.zgg.commonlibrary.utils.ColorTextUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeMinsuV2Fragment extends BaseLazyFragment implements
        OnRefreshLoadMoreListener, HomeProjectContract.View, ZoneArticleContract.View, HomeMoreContract.View, HomeSquareContract.View {


    public static final String TAG = HomeMinsuV2Fragment.class.getName();
    SmartRefreshLayout refreshLayout;
    private HomeProjectPresenter homeProjectPresenter;
    private List<HomeProjectBean> data;
    /**
     * Starts at 1, returns to 1 on every refresh and rises by one after each project result, so
     * the next load asks for the following page.
     */
    private int pageNum = 1;//页数
    private int type = 5;//民宿的类别
    /**
     * 144 marks a refresh and 128 a load-more; hideProgress reads it to decide which indicator to
     * finish.
     */
    private int loadType;//刷新状态
    private HomeProjectV2Adapter mAdapter;
    private List<ArticleDetailBean> lookData;
    private HomeMorePresenter homeMorePresenter;
    private List<View> moreViews = new ArrayList<>();
    MarqueeView marquee;
    /**
     * views and strs run in parallel: one banner page and one title per project, plus a final
     * "more" page whose title is empty.
     */
    private List<View> views = new ArrayList<>();
    private List<String> strs = new ArrayList<>();
    ScaleTextView tv_scale;
    public static HomeMinsuV2Fragment newInstance() {
        return new HomeMinsuV2Fragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_project2, container, false);
    }

    @Override
    protected void initData() {
        // Presenters are registered before lazyLoad because lazyLoad may start a refresh that uses
        // them. isPrepared is set first so lazyLoad is allowed to proceed. The view calls below
        // use bound fields, so binding must already be done.
        titles = getResources().getStringArray(R.array.home_title);
        homeProjectPresenter = new HomeProjectPresenter(this, ProjectModel.newInstance());
        addPresenter(homeProjectPresenter);
        homeMorePresenter = new HomeMorePresenter(this, ProjectModel.newInstance());
        addPresenter(homeMorePresenter);
        isPrepared = true;
        lazyLoad();
        tv_scale.setTypeface(Typeface.DEFAULT);
        // Load-more is switched off, so only pull-to-refresh reaches this listener even though
        // onLoadMore stays wired.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // tv_more is looked up inside refreshLayout, so it must be a descendant of that layout.
        refreshLayout.findViewById(R.id.tv_more).setOnClickListener(v -> gotoMore());
    }

    private void getMoreData() {
        // The request carries the current city code, type and page number, all as strings, wrapped
        // in the common input envelope.
        HomeMoreInputBean projectInput = new HomeMoreInputBean(DataUtil.getCityCode(),
                String.valueOf(type), String.valueOf(pageNum));
        BaseInputBean t = new BaseInputBean(projectInput);
        homeMorePresenter.getHomeMore(t);
    }

    BGABanner banner;

    /**
     * Rebuilds the banner from data. For each project, the price field is used as the picture URL
     * and the name as the title, and then one "more" page is appended. With three projects, views
     * holds four pages: positions 0 to 2 open project details and position 3 opens the homestay
     * list. Returns early while either the banner or data is still null.
     */
    private void setBanner() {
        if (banner == null || data == null) {
            return;
        }
        views.clear();
        strs.clear();
        List<String> urls = new ArrayList<>();
        for (HomeProjectBean item : data) {
            urls.add(item.price);
            strs.add(item.name);
            views.add(LayoutInflater.from(mContext).inflate(R.layout.layout_home_banner, null));
        }
        banner.setAdapter(new BGABanner.Adapter<View, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, String model, int position) {
                // the last page is the "more" entry and has no picture
                if (position != views.size() - 1) {
                    ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_pic);
                    GlideHelper.loadImage(mContext, imageView, model);
                }
            }
        });
        // The more page is added after the loop so its index is always views.size() - 1, which
        // both the adapter and the click delegate test.
        views.add(LayoutInflater.from(mContext).inflate(R.layout.layout_more, null));
        strs.add("");
        urls.add("");
        banner.setData(views, urls, null);

        // strs always holds at least the empty "more" title here, so with no projects the first
        // title is empty and setText ignores it.
        if (strs.size() > 0)
            setText(strs.get(0));
        banner.setDelegate((banner, itemView, model, position) -> {
            Logger.d("position: " + position);
            if (position == views.size() - 1)
                goMinsu();
            else
                gotoDetail(data.get(position));
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // strs is indexed by the position the banner reports. The more page's empty title
                // is skipped by setText, so the previous title stays visible.
                String title = strs.get(position);
                setText(title);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setText(String title) {
        if (!TextUtils.isEmpty(title))
            tv_scale.animateText(title);
    }

    /**
     * Passes the project under "item" as a Serializable extra, then replaces the default
     * transition with the zoom pair. getActivity() is dereferenced, so this must run while the
     * fragment is attached.
     */
    private void gotoDetail(HomeProjectBean item) {
        Intent intent = new Intent(getActivity(), HomeProjectDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", item);
        intent.putExtras(bundle);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }

    @Override
    public void showHomeMoreResult(PageResult<HomeMoreResultBean> data) {
        // Each result becomes one inflated row with a colored name and a label made of the city
        // name plus the type title. Clearing moreViews first means a new result replaces the old
        // rows.
        List<HomeMoreResultBean> someEntityList = data.getData();
        moreViews.clear();
        for (int i = 0; i < someEntityList.size(); i++) {
            HomeMoreResultBean item = someEntityList.get(i);
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_go, null);
            TextView name = (TextView) linearLayout.findViewById(R.id.tv_name);
            TextView tv_type = (TextView) linearLayout.findViewById(R.id.tv_type);
            name.setTypeface(Typeface.DEFAULT);
            tv_type.setTypeface(Typeface.DEFAULT);
            ColorTextUtil.setColorText(mContext, name);
            name.setText(item.getSname());
            tv_type.setText(DataUtil.getCityName() + " " + getType());
            moreViews.add(linearLayout);
        }
        marquee.setViews(moreViews);
        // The listener reads from someEntityList, whose order matches moreViews, so a marquee
        // position maps straight to its entry.
        marquee.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View textView) {
                Intent intent = new Intent(mContext, HomeMoreDetailActivity.class);
                intent.putExtra("item", (Serializable) someEntityList.get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * Maps the numeric type to a home_title string, though not in array order (8 maps to index 2).
     * Any other value, such as 5, yields an empty string, so the row label becomes the city name
     * followed by a space.
     */
    private String getType() {
        String typeStr = "";
        switch (type) {
            case 1:
                typeStr = titles[0];
                break;
            case 2:
                typeStr = titles[1];
                break;
            case 4:
                typeStr = titles[3];
                break;
            case 6:
                typeStr = titles[4];
                break;
            case 8:
                typeStr = titles[2];
                break;
        }
        return typeStr;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Flipping is tied to resume and pause, so the marquee animates only while the fragment is
        // in the foreground.
        marquee.startFlipping();
    }

    @Override
    public void onPause() {
        super.onPause();
        marquee.stopFlipping();
    }

    private void gotoMore() {
        Intent intent = new Intent(mContext, HomeMoreActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Keeps pageNum as advanced by the last result, so this fetches the next page.
        loadType = 128;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resets paging to the first page before both requests and marks loadType so hideProgress
        // ends the refresh indicator.
        loadType = 144;
        pageNum = 1;
        getData();
        getMoreData();
    }

    private void getData() {
        HomeProjectInput projectInput = new HomeProjectInput(pageNum, type);
        homeProjectPresenter.getMinSuProjects(projectInput);
    }

    /**
     * Filled from the home_title array in initData; getType reads indices 0 to 4, so the array
     * needs at least five entries.
     */
    private String[] titles;

    private void goMinsu() {
        Intent intent = new Intent(mContext, MinsuActivity.class);
        startActivity(intent);
    }

    @Override
    public void showHomeProjectResult(List<HomeProjectBean> data) {

    }

    @Override
    public void showProjectTypeResult(List<ProjectTypeBean> data) {

    }

    @Override
    public void showMinsuProjectResult(List<HomeProjectBean> data) {
        // Setting mHasLoadedOnce stops later lazyLoad calls from refreshing again. The new list
        // replaces data rather than being appended to it, the banner is rebuilt, and pageNum
        // advances before the indicator closes.
        mHasLoadedOnce = true;
        this.data = data;
        setBanner();
        pageNum++;
        hideProgress();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Any other loadType, including the initial 0, finishes load-more.
        if (loadType == 144)
            refreshLayout.finishRefresh();
        else
            refreshLayout.finishLoadMore();
    }

    @Override
    protected void lazyLoad() {
        // Proceeds only when the fragment is prepared, visible and not yet loaded. autoRefresh
        // starts the refresh indicator, and the refresh listener set in initData is what fetches
        // the data.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        } else {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void showZoneArticleByIdResult(List<ArticleDetailBean> data) {
        this.lookData = data;
    }

    @Override
    public void showGetSquareListResult(List<SquareBean> data) {

    }


}
