/*
 * Shows one special, passed in as the serializable "item" extra: its name as the title, its
 * introduction and cover, and a paged list of its articles from
 * SpecialPresenter.getSweetArticleDetail. Paging works as in SpecialFragment: loadType chooses
 * between replacing and appending, pageNum advances after each page, and an empty page turns
 * load-more off. The list reloads from page 1 when the screen opens, when any EventBusMessage
 * arrives, and when the article screen it started returns RESULT_OK. EventBus registration runs
 * from onCreate to onDestroy.
 */
package com.example.administrator.dmtest.ui.modle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.ZoneArticleAdapter;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.bean.ArticleDetailBean;
import com.example.administrator.dmtest.bean.EventBusMessage;
import com.example.administrator.dmtest.bean.SweetArticleBean;
import com.example.administrator.dmtest.bean.SweetArticleDetailInput;
import com.example.administrator.dmtest.mvp.contract.SpecialContract;
import com.example.administrator.dmtest.mvp.model.ArticleModel;
import com.example.administrator.dmtest.mvp.presenter.SpecialPresenter;
import com.example.administrator.dmtest.ui.activity.SweetArticleWebActivity;
import com.example.administrator.dmtest.ui.dialog.ArticleDialogFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zgg.commonlibrary.glide.GlideHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One special (extra "item"): cover, introduction, its articles and 投稿 of my article.
 */
public class SpecialDetailActivity extends BaseActivity implements SpecialContract.View, OnRefreshLoadMoreListener {
    /**
     * Request code for the article screen. A RESULT_OK reply carrying this code reloads the list.
     */
    private static final int DELETE = 1;
    private SmartRefreshLayout refreshLayout;
    private View llNoData;
    private ZoneArticleAdapter mAdapter;
    private SpecialPresenter specialPresenter;
    private SweetArticleBean item;
    private int pageNum;
    // 144 = 刷新, 128 = 加载更多
    private int loadType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_detail);
        // Paired with the unregister in onDestroy. Any EventBusMessage posted in between reaches
        // contributed().
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // The starting intent must carry the "item" bean in its extras, as SpecialFragment.open
        // supplies for specials without a link.
        item = (SweetArticleBean) getIntent().getExtras().getSerializable("item");
        setTitle(item.name);
        ((TextView) findViewById(R.id.tv_detail)).setText(item.introduction);
        GlideHelper.loadImage(mContext, (ImageView) findViewById(R.id.iv_pic), item.cover);
        // The 投稿 button opens the dialog built in contribute().
        findViewById(R.id.tv_contribute).setOnClickListener(v -> contribute());
        refreshLayout = findViewById(R.id.refreshLayout);
        llNoData = findViewById(R.id.ll_no_data);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // The presenter replies through showSweetArticleDetailResult below.
        addPresenter(specialPresenter = new SpecialPresenter(this, ArticleModel.newInstance()));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter = new ZoneArticleAdapter(mContext));
        mAdapter.setOnItemViewClickListener((v, position) -> {
            Intent intent = new Intent(mContext, SweetArticleWebActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("item", mAdapter.getItem(position));
            intent.putExtras(bundle);
            // Started for a result so that onActivityResult can reload the list when the article
            // screen, keyed by DELETE, finishes with RESULT_OK.
            startActivityForResult(intent, DELETE);
        });
        // Load-more stays off until a non-empty page arrives, so it never asks for page 0 before
        // the first refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.autoRefresh();
    }

    /**
     * Opens ArticleDialogFragment with this special's id under the "item" argument, using an empty
     * fragment tag.
     */
    private void contribute() {
        ArticleDialogFragment fragment = new ArticleDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("item", item.id);
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Every EventBusMessage, whatever it holds, reloads the list on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void contributed(EventBusMessage message) {
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and results other than RESULT_OK leave the list as it is.
        if (resultCode == RESULT_OK && requestCode == DELETE) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        loadType = 144;
        pageNum = 1;
        // Articles are requested by page number and by this special's id.
        specialPresenter.getSweetArticleDetail(new SweetArticleDetailInput(pageNum, item.id));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        loadType = 128;
        specialPresenter.getSweetArticleDetail(new SweetArticleDetailInput(pageNum, item.id));
    }

    @Override
    public void showSweetArticleDetailResult(List<ArticleDetailBean> list) {
        // Example: the refresh reply for page 1 replaces the rows and pageNum becomes 2. The next
        // load-more fetches page 2, appends it, and leaves pageNum at 3.
        if (loadType == 144) {
            mAdapter.loadData(list);
        } else {
            mAdapter.insertData(list);
        }
        pageNum++;
        // An empty page turns load-more off until a refresh brings back rows.
        refreshLayout.setEnableLoadMore(!list.isEmpty());
        hideProgress();
    }

    @Override
    public void showSweetArticleResult(List<SweetArticleBean> list) {
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Both refresh states are ended, and the no-data view shows while the adapter holds no
        // articles.
        llNoData.setVisibility(mAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate, so EventBus stops holding this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
