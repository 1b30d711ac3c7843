/*
 * Lists projects of one category, picked by the "type" intent extra, with pull-to-refresh,
 * load-more and a parallax image effect while scrolling. A refresh or load-more sends the page
 * number and type to the presenter. Its showHomeProjectResult replaces or appends rows and decides
 * whether more can be loaded, and hideProgress then shows the empty view and finishes the running
 * indicator. Tapping a row opens its detail screen for a result, and a successful return raises
 * that row's collection count locally. Between initData and onDestroy the activity also refreshes
 * whenever an EventBusPayMessage arrives.
 */
package com.example.administrator.dmtest.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.FieldProjectAdapter;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.example.administrator.dmtest.bean.EventBusPayMessage;
import com.example.administrator.dmtest.bean.HomeProjectBean;
import com.example.administrator.dmtest.bean.HomeProjectInput;
import com.example.administrator.dmtest.mvp.contract.HomeProjectContract;
import com.example.administrator.dmtest.mvp.model.ProjectModel;
import com.example.administrator.dmtest.mvp.presenter.HomeProjectPresenter;
import com.example.administrator.dmtest.ui.fragment.field.FieldProjectFragment;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zgg.commonlibrary.bean.ProjectTypeBean;

import java.io.Serializable;
import java.util.List;

import martinbzdqsm.com.parallaxscrollimageview_master.ParallaxRecyclerViewController;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 田园
 * 渔家
 * 农炊
 */
public class HomeProjectActivity extends BaseActivity implements OnRefreshLoadMoreListener, HomeProjectContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Category code; 0 when the extra is missing.
     */
    private int type;
    private int pageNum = 1;
    // 144: 刷新, 128: 加载更多
    private int loadType;
    private FieldProjectAdapter mAdapter;

    public static final String TAG = FieldProjectFragment.class.getName();
    private HomeProjectPresenter homeProjectPresenter;

    /**
     * Request code for the detail screen; a successful result for it adds one to the collection
     * count.
     */
    private static final int ADD_STAR = 1;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_project);
    }

    @Override
    protected void initData() {
        // Types other than 1, 2 and 8 leave the title unchanged in setTitle.
        type = getIntent().getIntExtra("type", 0);
        setTitle();
        homeProjectPresenter = new HomeProjectPresenter(HomeProjectActivity.this, ProjectModel.newInstance());
        addPresenter(homeProjectPresenter);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // Scroll listener that drives the parallax effect on the view with id iv_pic inside rows
        // laid out by this manager.
        ParallaxRecyclerViewController controller = new ParallaxRecyclerViewController(manager, R.id.iv_pic);
        recyclerView.setLayoutManager(manager);
        recyclerView.addOnScrollListener(controller);
        recyclerView.setAdapter(mAdapter = new FieldProjectAdapter(mContext));
        mAdapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                // Remembered so that onActivityResult knows which row to update.
                selectPosition = position;
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The detail screen reads the row from the "item" extra, so the row bean is passed
                // as Serializable.
                bundle.putSerializable("item", (Serializable) mAdapter.getItem(position));
                intent.putExtras(bundle);
                startActivityForResult(intent.setClass(mContext, HomeProjectDetailActivity.class), ADD_STAR);
            }
        });
        // The first load comes from this automatic refresh.
        refreshLayout.autoRefresh();
        // Registered here and unregistered in onDestroy, so headChange only fires while the
        // activity exists.
        EventBus.getDefault().register(this);
    }

    private void setTitle() {
        switch (type) {
            case 1:
                setTitle("田园");
                break;
            case 2:
                setTitle("渔家");
                break;
            case 8:
                setTitle("农炊");
                break;
        }
    }



    /**
     * Position of the row last opened in the detail screen.
     */
    private int selectPosition;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 详情页返回成功后，本地收藏数加一
            switch (requestCode) {
                case ADD_STAR:
                    HomeProjectBean item = mAdapter.getItem(selectPosition);
                    // collectionNum holds a decimal string, so "12" becomes "13". The row is then
                    // redrawn in place.
                    item.collectionNum = String.valueOf(Integer.parseInt(item.collectionNum) + 1);
                    mAdapter.notifyItemChanged(selectPosition);
                    break;
            }
        }
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Reads the row count through the RecyclerView's adapter, which is mAdapter.
        llNoData.setVisibility(recyclerView.getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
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
        HomeProjectInput homeProjectInput = new HomeProjectInput(pageNum, type);
        homeProjectPresenter.getHomeProjects(homeProjectInput);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadType = 144;
        pageNum = 1;
        getData();
    }

    @Override
    public void showHomeProjectResult(List<HomeProjectBean> list) {
        // A null list returns before pageNum or the indicators are touched.
        if (list == null) {
            return;
        }
        if (loadType == 144) {
            mAdapter.loadData(list);
        } else {
            mAdapter.insertData(list);
        }
        // pageNum advances only when a list arrives, so the next load-more asks for the following
        // page.
        pageNum++;
        // Load-more stays on while pages return rows; the first empty page turns it off.
        refreshLayout.setEnableLoadMore(!list.isEmpty());
        hideProgress();
    }

    @Override
    public void showMinsuProjectResult(List<HomeProjectBean> list) {
    }

    @Override
    public void showProjectTypeResult(List<ProjectTypeBean> list) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void headChange(EventBusPayMessage message) {
        // Any EventBusPayMessage reloads the list from page 1 through onRefresh, delivered on the
        // main thread as ThreadMode.MAIN requires.
        Logger.d("reflush pro");
        refreshLayout.autoRefresh();
    }

}
