/*
 * Lists the articles of one category, named by the intent's type extra, and fetches them page by
 * page through ZoneArticlePresenter into a refreshable list. A refresh resets pageNum to 1 and
 * replaces the list, while load-more appends the next page. Each result advances pageNum and
 * updates the empty-state view. Tapping an article opens it in SweetArticleWebActivity for a
 * result, and an OK result starts a fresh refresh.
 */
package com.example.administrator.dmtest.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.ZoneArticleAdapter;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.example.administrator.dmtest.bean.ArticleDetailBean;
import com.example.administrator.dmtest.bean.ArticleIdInput;
import com.example.administrator.dmtest.mvp.contract.ZoneArticleContract;
import com.example.administrator.dmtest.mvp.model.ArticleModel;
import com.example.administrator.dmtest.mvp.presenter.ZoneArticlePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class ZoneArticleTypeActivity extends BaseActivity implements ZoneArticleContract.View,
        OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    private int type;
    private ZoneArticlePresenter zoneArticlePresenter;
    private ZoneArticleAdapter mAdapter;
    // 144 = 刷新, 128 = 加载更多
    private int loadType;
    private int pageNum;

    /**
     * Request code for the article screen; a RESULT_OK reply under this code reloads the list.
     */
    private static final int DELETE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zone_article_type);
    }

    @Override
    protected void initData() {
        // Category sent with every page request; it defaults to 1 when the extra is absent.
        type = getIntent().getIntExtra("type", 1);
        setStatusBarColor(R.color.white);
        zoneArticlePresenter = new ZoneArticlePresenter(this, ArticleModel.newInstance());
        addPresenter(zoneArticlePresenter);
        // Load-more stays off until a non-empty page arrives in showZoneArticleByIdResult.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter = new ZoneArticleAdapter(mContext));
        refreshLayout.autoRefresh();
        mAdapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                ArticleDetailBean item = mAdapter.getItem(position);
                Intent intent = new Intent(mContext, SweetArticleWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("item", item);
                intent.putExtras(bundle);
                startActivityForResult(intent, DELETE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == DELETE) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void showZoneArticleByIdResult(List<ArticleDetailBean> bean) {
        if (loadType == 144) {
            mAdapter.loadData(bean);
        } else {
            mAdapter.insertData(bean);
        }
        pageNum++;
        // Example: if page 3 comes back empty, load-more turns off, and only a refresh resets
        // paging to page 1.
        refreshLayout.setEnableLoadMore(!bean.isEmpty());

        hideProgress();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // The empty-state view shows only when the adapter holds no rows after the update, for
        // either request type.
        llNoData.setVisibility(recyclerView.getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
        if (loadType == 144) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // pageNum already points at the next page because each result increments it.
        loadType = 128;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        loadType = 144;
        pageNum = 1;
        getData();
    }

    private void getData() {
        ArticleIdInput idInput = new ArticleIdInput(pageNum, type);
        zoneArticlePresenter.getZoneArticleById(idInput);
    }
}
