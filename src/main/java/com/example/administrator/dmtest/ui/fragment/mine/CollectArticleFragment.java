/*
 * Shows a paged, pull-to-refresh list of the user's collected entries of collect type 3, and opens
 * a detail screen when a row is tapped. initData wires the presenter, refresh layout and
 * RecyclerView, then calls lazyLoad, which starts an automatic refresh only once the view is
 * prepared, visible and not yet loaded. Refresh and load-more both build a request in getData, and
 * the presenter answers through showGetCollectListResult, which fills the adapter, advances
 * pageNum and ends the animation in hideProgress. pageNum and loadType are shared by the request
 * side and the callback, so loadType has to be set before each request.
 */
package com.example.administrator.dmtest.ui.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.FieldProjectAdapter;
import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BaseLazyFragment;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.CollectTypeInput;
import com.example.administrator.dmtest.bean.HomeProjectBean;
import com.example.administrator.dmtest.mvp.contract.CollectContract;
import com.example.administrator.dmtest.mvp.model.CollectModel;
import com.example.administrator.dmtest.mvp.presenter.CollectPresenter;
import com.example.administrator.dmtest.ui.activity.HomeProjectDetailActivity;
import com.example.administrator.dmtest.uti.DataUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.List;

import martinbzdqsm.com.parallaxscrollimageview_master.ParallaxRecyclerViewController;

public class CollectArticleFragment extends BaseLazyFragment implements CollectContract.View , OnRefreshLoadMoreListener {
    public static final String TAG = CollectArticleFragment.class.getName();

    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    LinearLayout llNoData;

    private CollectPresenter collectPresenter;
    private FieldProjectAdapter mAdapter;

    private int pageNum = 1;//页码
    /**
     * Holds 144 after onRefresh and 128 after onLoadMore; the result callback and hideProgress
     * read it to decide between replacing and appending rows, and between finishing the refresh or
     * the load-more animation.
     */
    private int loadType;//是加载和拉新
    /**
     * Fixed at 3 in this class and sent as the collect type with every request.
     */
    private int type = 3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_collect, container, false);
    }

    public static CollectArticleFragment newInstance(int type) {
        CollectArticleFragment collectTabFragment = new CollectArticleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        collectTabFragment.setArguments(bundle);
        return collectTabFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        collectPresenter = new CollectPresenter(this, CollectModel.newInstance());
        addPresenter(collectPresenter);

        // Load-more stays off until a page arrives with at least one item.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // The controller gets the same layout manager as the list plus the iv_pic view id inside
        // each row, and is attached below as a scroll listener.
        ParallaxRecyclerViewController parallaxRecyclerViewController = new ParallaxRecyclerViewController(layoutManager, R.id.iv_pic);

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addOnScrollListener(parallaxRecyclerViewController);
        mAdapter = new FieldProjectAdapter(mContext);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The tapped adapter item is cast to Serializable and passed under the "item" key
                // to the detail activity.
                bundle.putSerializable("item", (Serializable) mAdapter.getItem(position));
                intent.putExtras(bundle);
                getActivity().startActivity(intent.setClass(getActivity(), HomeProjectDetailActivity.class));
            }
        });
        // isPrepared has to be set before lazyLoad, otherwise its guard returns early and nothing
        // loads until lazyLoad runs again.
        isPrepared = true;
        lazyLoad();
    }


    @Override
    public void showGetCollectListResult(PageResult<HomeProjectBean> result) {
        // A null result leaves the rows, pageNum and mHasLoadedOnce unchanged.
        if (result == null) return;
        // Once set, lazyLoad no longer starts an automatic refresh when the fragment becomes
        // visible again.
        mHasLoadedOnce = true;
        List<HomeProjectBean> list = result.getData();
        if (loadType == 144) {
            mAdapter.loadData(list);
        } else {
            mAdapter.insertData(list);
        }
        // pageNum always names the next page to fetch. Example: a refresh sends page 1, gets 10
        // rows, pageNum becomes 2 and load-more stays enabled; a load-more that then gets 0 rows
        // moves pageNum to 3 and load-more is switched off because the list is empty.
        pageNum++;
        //如果当前显示的不是最后一页  恢复底部上拉加载的动画
        refreshLayout.setEnableLoadMore(!list.isEmpty());
        hideProgress();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // The no-data view shows only when the adapter holds zero items after this update.
        llNoData.setVisibility(recyclerView.getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
        // Relies on loadType still matching the request that just completed.
        if(loadType == 144) {
            refreshLayout.finishRefresh();
        }else {
            refreshLayout.finishLoadMore();
        }

    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadType = 128;
        getData();
    }

    private void getData() {
        // The request carries the user id, type, page number and a fixed page size of 10, all as
        // strings.
        CollectTypeInput collectTypeInput = new CollectTypeInput(DataUtil.getUserId(), String.valueOf(type), String.valueOf(pageNum), String.valueOf(10));
        BaseInputBean<CollectTypeInput> bean = new BaseInputBean<>(collectTypeInput);
        collectPresenter.getCollectList(bean);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadType = 144;
        // Reset before getData so a refresh always asks for page 1.
        pageNum = 1;
        getData();
    }


    @Override
    protected void lazyLoad() {
        // Loading needs all three: views initialised, fragment visible, and no result received
        // yet; autoRefresh then reaches onRefresh through the listener set in initData.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        // 视图初始化完成且可见时才加载数据
        refreshLayout.autoRefresh();
    }
}
