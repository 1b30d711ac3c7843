/*
 * Shows a paged list of home-page entries for one category, picked by the "type" intent extra,
 * with pull-to-refresh and load-more. initData sets the title, presenter and adapter, then starts
 * an automatic refresh. Each refresh or load-more sends the city code, type and page number to the
 * presenter. The answer arrives in showHomeMoreResult, which replaces or appends rows according to
 * loadType, advances pageNum and decides whether another page can be loaded. hideProgress then
 * shows the empty view if needed and finishes whichever indicator was running.
 */
package com.example.administrator.dmtest.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.HomeMoreAdapter;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.HomeMoreInputBean;
import com.example.administrator.dmtest.bean.HomeMoreResultBean;
import com.example.administrator.dmtest.mvp.contract.HomeMoreContract;
import com.example.administrator.dmtest.mvp.model.ProjectModel;
import com.example.administrator.dmtest.mvp.presenter.HomeMorePresenter;
import com.example.administrator.dmtest.uti.DataUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 首页更多
 */
public class HomeMoreActivity extends BaseActivity implements OnRefreshLoadMoreListener, HomeMoreContract.View {

    /**
     * Category titles from the home_title array, indexed by getTopTitle.
     */
    private String[] titles;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Next page to request; reset to 1 on refresh and advanced after each result.
     */
    private int pageNum = 1;
    private int type;
    // 144: 刷新, 128: 加载更多
    private int loadType;
    private HomeMoreAdapter mAdapter;
    private HomeMorePresenter homeMorePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_more);
    }

    @Override
    protected void initData() {
        titles = getResources().getStringArray(R.array.home_title);
        // Defaults to 1 when the extra is missing.
        type = getIntent().getIntExtra("type",1);
        setTitle(getTopTitle());
        homeMorePresenter = new HomeMorePresenter(HomeMoreActivity.this, ProjectModel.newInstance());
        addPresenter(homeMorePresenter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter = new HomeMoreAdapter(mContext));

        // Load-more stays off until the first result shows that another page exists.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Starts the first load by firing onRefresh.
        refreshLayout.autoRefresh();
    }

    /**
     * Maps type to a title index, and the array order differs from the type numbers: for example,
     * type 7 uses titles[2]. Types not listed give an empty title.
     */
    private String getTopTitle(){
       switch (type){
           case 1:
               return titles[0];
           case 2:
               return titles[1];
           case 4:
               return titles[3];
           case 6:
               return titles[4];
           case 7:
               return titles[2];
       }
        return "";
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadType = 128;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadType = 144;
        // A refresh always restarts from the first page.
        pageNum = 1;
        getData();
    }

    private void getData() {
        // Type and page go as strings, and the request is wrapped in a BaseInputBean before it
        // reaches the presenter.
        HomeMoreInputBean homeMoreInputBean = new HomeMoreInputBean(DataUtil.getCityCode(),String.valueOf(type), String.valueOf(pageNum));
        BaseInputBean baseInputBean = new BaseInputBean(homeMoreInputBean);
        homeMorePresenter.getHomeMore(baseInputBean);
    }

    @Override
    public void showHomeMoreResult(PageResult<HomeMoreResultBean> result) {
        List<HomeMoreResultBean> list = result.getData();
        if (loadType == 144) {
            mAdapter.loadData(list);
        } else {
            mAdapter.insertData(list);
        }
        // The check runs before pageNum is advanced. With totalPage 3, results for pages 1 and 2
        // keep load-more on, and the result for page 3 turns it off.
        refreshLayout.setEnableLoadMore(pageNum<result.totalPage);
        pageNum++;
        hideProgress();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // The empty view shows only when the adapter holds no rows after this result.
        llNoData.setVisibility(mAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        if (loadType == 144) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }
}
