/*
 * Lists the fans or follows of one user a page at a time and toggles following from each row.
 * Refresh and load-more both ask getFollowList for page pageNum; showGetFollowListResult replaces
 * or appends depending on whether pageNum is 1, then advances it. A row's follow button stores its
 * index in position before calling followUser, and showFollowUserResult flips that row, so one
 * follow request at a time keeps rows and replies matched.
 */
package com.example.administrator.dmtest.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.FollowAdapter;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.bean.FollowBean;
import com.example.administrator.dmtest.bean.FollowListInput;
import com.example.administrator.dmtest.mvp.contract.FollowContract;
import com.example.administrator.dmtest.mvp.model.AccountModel;
import com.example.administrator.dmtest.mvp.presenter.FollowPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Fans (extra "type" 1) or follows (2) of the user in extra "item"; rows follow or unfollow.
 */
public class FollowListActivity extends BaseActivity implements FollowContract.View, OnRefreshLoadMoreListener {
    private SmartRefreshLayout refreshLayout;
    private View llNoData;
    private FollowAdapter mAdapter;
    private FollowPresenter followPresenter;
    private String userId;
    private int type;
    /**
     * The next page to request; when it is 1, the next reply replaces the list.
     */
    private int pageNum = 1;
    /**
     * The row whose follow request is pending; read back in showFollowUserResult.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_list);
    }

    @Override
    protected void initData() {
        // type is 1 (fans) when the extra is missing.
        type = getIntent().getIntExtra("type", 1);
        userId = getIntent().getStringExtra("item");
        setTitle(type == 1 ? "粉丝" : "关注");
        addPresenter(followPresenter = new FollowPresenter(this, AccountModel.newInstance()));
        refreshLayout = findViewById(R.id.refreshLayout);
        llNoData = findViewById(R.id.ll_no_data);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter = new FollowAdapter(new ArrayList<>()));
        mAdapter.setListener(position -> {
            this.position = position;
            followPresenter.followUser(mAdapter.getItem(position).id);
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> startActivity(
                new Intent(mContext, PersonalPageActivity.class).putExtra("item", mAdapter.getItem(position).id)));
        // Load-more starts off and is turned on only after a page comes back.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the reply replace the list rather than append to it.
        pageNum = 1;
        followPresenter.getFollowList(new FollowListInput(pageNum, userId, type));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNum already points to the next page, because each reply advances it.
        followPresenter.getFollowList(new FollowListInput(pageNum, userId, type));
    }

    @Override
    public void showGetFollowListResult(List<FollowBean> data) {
        if (pageNum == 1) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }
        // For example, after a refresh loads page 1, pageNum becomes 2, so the next load-more asks
        // for page 2.
        pageNum++;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // An empty page turns load-more off and is taken as the end of the list.
        refreshLayout.setEnableLoadMore(!data.isEmpty());
        // This checks the adapter's total, so an empty later page keeps the earlier rows and the
        // empty view stays hidden.
        llNoData.setVisibility(mAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showFollowUserResult(String result) {
        FollowBean bean = mAdapter.getItem(position);
        // Flips 0 to 1 and any other value to 0, updating only that row without reloading.
        bean.isFOllow = bean.isFOllow == 0 ? 1 : 0;
        mAdapter.notifyItemChanged(position);
    }
}
