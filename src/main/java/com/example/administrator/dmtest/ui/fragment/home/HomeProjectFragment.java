/*
 * Shows one category of home projects in a pull-to-refresh list, with a title and description on
 * top and a footer holding an ad banner and a "more" link. Once the fragment is prepared and
 * visible, lazyLoad starts an automatic refresh. That refresh asks HomeProjectPresenter for page
 * one, and the result either builds the adapter or replaces its data. Building the adapter also
 * requests ads, which HomeAdPresenter returns to fill the footer banner. hideProgress toggles the
 * empty view and ends whichever gesture loadType records.
 */
package com.example.administrator.dmtest.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.HomeProjectAdapter;
import com.example.administrator.dmtest.base.BaseLazyFragment;
import com.example.administrator.dmtest.bean.HomeAdBean;
import com.example.administrator.dmtest.bean.HomeProjectBean;
import com.example.administrator.dmtest.bean.HomeProjectInput;
import com.example.administrator.dmtest.mvp.contract.HomeAdContract;
import com.example.administrator.dmtest.mvp.contract.HomeProjectContract;
import com.example.administrator.dmtest.mvp.model.ProjectModel;
import com.example.administrator.dmtest.mvp.presenter.HomeAdPresenter;
import com.example.administrator.dmtest.mvp.presenter.HomeProjectPresenter;
import com.example.administrator.dmtest.ui.activity.HomeMoreActivity;
import com.example.administrator.dmtest.ui.activity.HomeProjectDetailActivity;
import com.example.administrator.dmtest.web.MyAgentWebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zgg.commonlibrary.bean.ProjectTypeBean;
import com.zgg.commonlibrary.glide.GlideHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import martinbzdqsm.com.parallaxscrollimageview_master.ParallaxRecyclerViewController;

public class HomeProjectFragment extends BaseLazyFragment implements OnRefreshLoadMoreListener
        , HomeProjectContract.View, HomeAdContract.View {
    public static final String TAG = HomeProjectFragment.class.getName();
    TextView tv_title;
    TextView tv_des;
    SmartRefreshLayout refreshLayout;
    LinearLayout llNoData;
    RecyclerView recyclerView;

    /**
     * Null until the first project result arrives; that null check decides between building the
     * list and replacing its data.
     */
    private HomeProjectAdapter mAdapter;
    /**
     * Category read from the arguments in onCreate; it indexes the title and description arrays
     * and goes into every request and the "more" screen.
     */
    private int type;
    private HomeProjectPresenter homeProjectPresenter;
    private HomeAdPresenter homeAdPresenter;
    /**
     * Next page to request: onRefresh resets it to 1 and each result adds one, so after the first
     * refresh it is 2.
     */
    private int pageNum = 1;
    private int loadType;
    /**
     * Assigned only in setAdapter; until then setBanner returns without doing anything.
     */
    private BGABanner banner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_project, container, false);
    }

    /**
     * The category is stored in the arguments rather than a field so that onCreate can read it
     * back when the fragment is recreated.
     */
    public static HomeProjectFragment newInstance(int type) {
        HomeProjectFragment fragment = new HomeProjectFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt("type");
    }

    /**
     * Uses the bound views, so the view fields must already be set. isPrepared is raised before
     * lazyLoad so that call can start the first refresh when the fragment is visible.
     */
    @Override
    protected void initData() {
        homeProjectPresenter = new HomeProjectPresenter(this, ProjectModel.newInstance());
        addPresenter(homeProjectPresenter);
        homeAdPresenter = new HomeAdPresenter(this, ProjectModel.newInstance());
        addPresenter(homeAdPresenter);

        tv_title.getPaint().setFlags(8);
        tv_title.setText(getTitle());
        tv_des.setText(getDes());
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        isPrepared = true;
        lazyLoad();
    }

    private void getAd() {
        homeAdPresenter.getHomeAds(8);
    }

    /**
     * Runs once, on the first project result. The ad request goes out before banner is assigned,
     * so an ad result handled while banner is still null is dropped by setBanner.
     */
    private void setAdapter(List<HomeProjectBean> datas) {
        getAd();
        View footView = LayoutInflater.from(mContext).inflate(R.layout.layout_home_bottom, null);
        TextView tv_more = footView.findViewById(R.id.tv_more);
        banner = footView.findViewById(R.id.banner);

        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoMore();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // The controller reacts to scroll events for the R.id.iv_pic view inside each row.
        ParallaxRecyclerViewController controller = new ParallaxRecyclerViewController(layoutManager, R.id.iv_pic);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(controller);
        mAdapter = new HomeProjectAdapter(datas);

        recyclerView.setAdapter(mAdapter);
        mAdapter.setFooterView(footView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The cast requires every adapter item to be Serializable, otherwise the click
                // throws ClassCastException.
                bundle.putSerializable("item", (Serializable) mAdapter.getItem(position));
                intent.putExtras(bundle);
                getActivity().startActivity(intent.setClass(getActivity(), HomeProjectDetailActivity.class));
                getActivity().overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_exit);
            }
        });
    }

    private void gotoMore() {
        Intent intent = new Intent(mContext, HomeMoreActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * type must lie in 0..7, otherwise the lookup throws ArrayIndexOutOfBoundsException; indexes 0
     * and 5 give an empty title.
     */
    private String getTitle() {
        String[] types = {"", "田园·守拙归", "渔家·咏叹调", "民宿·苍山远", "手艺·鹧鸪语", "", "村落·叫西风", "农炊·晓月醉"};
        return types[type];
    }

    /**
     * Uses the same index range as getTitle, so each description stays paired with its title.
     */
    private String getDes() {
        String[] types = {"", "复得返自然", "满船清梦压星河", "露冷流萤湿不飞", "发现被遗忘的匠人之心", "", "中国最美乡村", "用美食犒劳舟车俗旅"};
        return types[type];
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // The empty view depends on the adapter's item count, so this needs setAdapter to have run
        // first.
        llNoData.setVisibility(recyclerView.getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
        // 144 marks a refresh, anything else a load-more
        if (loadType == 144) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNum is not reset here, so paging continues from the page after the last result.
        loadType = 128;
        HomeProjectInput input = new HomeProjectInput(pageNum, type);
        homeProjectPresenter.getHomeProjects(input);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadType = 144;
        // Starting again from page 1 makes the refresh fetch the first page.
        pageNum = 1;
        HomeProjectInput input = new HomeProjectInput(pageNum, type);
        homeProjectPresenter.getHomeProjects(input);
    }

    @Override
    public void showProjectTypeResult(List<ProjectTypeBean> content) {

    }

    @Override
    public void showHomeProjectResult(List<HomeProjectBean> content) {
        // Setting this stops lazyLoad from starting another automatic refresh when the fragment
        // becomes visible again.
        mHasLoadedOnce = true;
        if (mAdapter == null) {
            setAdapter(content);
        } else {
            mAdapter.setNewData(content);
        }
        pageNum++;
        hideProgress();
    }

    @Override
    public void showMinsuProjectResult(List<HomeProjectBean> content) {

    }

    @Override
    public void showHomeAdResult(List<HomeAdBean> content) {
        setBanner(content);
    }

    /**
     * images keeps the order of content, so a banner position maps straight back to its ad in
     * onBannerItemClick.
     */
    private void setBanner(final List<HomeAdBean> content) {
        if (banner == null || content == null) {
            return;
        }
        List<String> images = new ArrayList<>();
        for (HomeAdBean homeAdBean : content) {
            images.add(homeAdBean.img_url);
        }
        banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                GlideHelper.loadImage(mContext, itemView, model);
            }
        });
        banner.setData(images, null);
        banner.setDelegate(new BGABanner.Delegate() {

            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                // position indexes the content list captured when the banner was set.
                goWeb(content.get(position));
            }
        });
    }

    private void goWeb(HomeAdBean homeAdBean) {
        Intent intent = new Intent(mContext, MyAgentWebActivity.class);
        intent.putExtra("title", "广告");
        intent.putExtra("web_view_url", homeAdBean.url);
        startActivity(intent);
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        refreshLayout.autoRefresh();
    }
}
