/*
 * Shows one tab's list of projects in a pull-to-refresh RecyclerView, fetched page by page for the
 * type given to newInstance. initData wires the presenter, the refresh layout and the adapter,
 * then starts a refresh. onRefresh and onLoadMore set loadType and call getData; the presenter
 * answers through showHomeProjectResult, which replaces or appends items, advances pageNum and
 * ends in hideProgress to stop the matching animation and toggle the empty view.
 */
package com.example.administrator.dmtest.ui.fragment.home;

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
import com.example.administrator.dmtest.base.BaseFragment;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.example.administrator.dmtest.bean.HomeProjectBean;
import com.example.administrator.dmtest.bean.HomeProjectInput;
import com.example.administrator.dmtest.mvp.contract.HomeProjectContract;
import com.example.administrator.dmtest.mvp.model.ProjectModel;
import com.example.administrator.dmtest.mvp.presenter.HomeProjectPresenter;
import com.example.administrator.dmtest.ui.activity.HomeProjectDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zgg.commonlibrary.bean.ProjectTypeBean;

import java.io.Serializable;
import java.util.List;

import martinbzdqsm.com.parallaxscrollimageview_master.ParallaxRecyclerViewController;

public class MinsuSelectItemFragment extends BaseFragment implements OnRefreshLoadMoreListener, HomeProjectContract.View {
    public static final String TAG = MinsuSelectItemFragment.class.getName();
    /**
     * 0x90 after onRefresh, 0x80 after onLoadMore; it picks replace or append in
     * showHomeProjectResult and the finish call in hideProgress.
     */
    private int loadType;
    private int pageNum = 1;
    /**
     * Project type read from the fragment arguments and sent with every page request.
     */
    private int type;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    LinearLayout llNoData;

    private FieldProjectAdapter mAdapter;
    private HomeProjectPresenter homeProjectPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_item, container, false);
    }

    /**
     * Instances must come from this factory, since onCreate reads type back from the arguments it
     * sets here.
     */
    public static MinsuSelectItemFragment newInstance(int type) {
        MinsuSelectItemFragment fragment = new MinsuSelectItemFragment();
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

    @Override
    protected void initData() {
        homeProjectPresenter = new HomeProjectPresenter(this, ProjectModel.newInstance());
        addPresenter(homeProjectPresenter);
        // Load more stays off until a result page comes back non-empty; autoRefresh then starts
        // the first load through onRefresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.autoRefresh();
        // 1 is the vertical orientation; the parallax controller gets this layout manager and the
        // item image id iv_pic and runs as a scroll listener.
        LinearLayoutManager layout = new LinearLayoutManager(mContext, 1, false);
        ParallaxRecyclerViewController parallaxRecyclerViewController = new ParallaxRecyclerViewController(layout, R.id.iv_pic);
        recyclerView.setLayoutManager(layout);
        recyclerView.addOnScrollListener(parallaxRecyclerViewController);
        mAdapter = new FieldProjectAdapter(mContext);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The adapter item is cast to Serializable to travel in the Bundle under key
                // "item"; the cast throws if the item does not implement it.
                bundle.putSerializable("item", (Serializable) mAdapter.getItem(position));
                intent.putExtras(bundle);
                getActivity().startActivity(intent.setClass(getActivity(), HomeProjectDetailActivity.class));
            }
        });
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // The empty view shows whenever the adapter holds no items, checked after each result.
        llNoData.setVisibility(recyclerView.getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
        // A refresh ends the refresh animation; any other loadType, including 0 before any
        // request, ends load more.
        if (loadType == 0x90) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Requests pageNum, which already points past the last page received.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadType = 0x80;
        getData();
    }

    private void getData() {
        HomeProjectInput data = new HomeProjectInput(pageNum, type);
        homeProjectPresenter.getHomeProjects(data);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Back to page 1 so the result replaces the list.
        loadType = 0x90;
        pageNum = 1;
        getData();
    }

    @Override
    public void showHomeProjectResult(List<HomeProjectBean> resultBeans) {
        // Example: a refresh loads page 1 with 10 items, replacing the list, pageNum becomes 2 and
        // load more turns on; the next load more appends page 2, and if that page is empty pageNum
        // becomes 3 and load more turns off. resultBeans must not be null, since isEmpty is called
        // on it.
        if (loadType == 0x90) {
            mAdapter.loadData(resultBeans);
        } else {
            mAdapter.insertData(resultBeans);
        }
        pageNum++;
        refreshLayout.setEnableLoadMore(!resultBeans.isEmpty());
        hideProgress();
    }

    @Override
    public void showMinsuProjectResult(List<HomeProjectBean> resultBeans) {

    }

    @Override
    public void showProjectTypeResult(List<ProjectTypeBean> resultBeans) {

    }
}
