/*
 * Lists one user's articles page by page with pull-to-refresh and load-more, through a presenter
 * that calls back into this fragment as its view. A refresh resets the page to 1, while load-more
 * asks for the next page, and loadType records which of the two is pending. showSweetArticleResult
 * replaces or appends rows according to loadType, advances the page and ends the progress state
 * through hideProgress. Tapping an article opens the web activity with the article as an extra.
 */
package com.example.administrator.dmtest.ui.fragment.personalPage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.SweetArticleDetailAdapter;
import com.example.administrator.dmtest.base.BaseLazyFragment;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.example.administrator.dmtest.bean.ArticleDetailBean;
import com.example.administrator.dmtest.bean.SquareBean;
import com.example.administrator.dmtest.bean.UserSquareAndArticleInput;
import com.example.administrator.dmtest.mvp.contract.UserArticleContract;
import com.example.administrator.dmtest.mvp.model.ArticleModel;
import com.example.administrator.dmtest.mvp.presenter.UserArticlePresenter;
import com.example.administrator.dmtest.ui.activity.SweetArticleWebActivity;
import com.example.administrator.dmtest.uti.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class PersonalPageArticleFragment extends BaseLazyFragment implements OnRefreshLoadMoreListener, UserArticleContract.View {
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    LinearLayout llNoData;
    /**
     * Next page to request: set to 1 on refresh and incremented after each result, so after the
     * first page a load-more asks for page 2.
     */
    private int pageNum;
    /**
     * 144 while a refresh is pending, 128 for load-more; it picks replace or append and which
     * animation to finish.
     */
    private int loadType;
    private String userId;
    private UserArticlePresenter userArticlePresenter;
    private SweetArticleDetailAdapter adapter;


    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_personal_page_article, container, false);
    }

    public static PersonalPageArticleFragment newInstance(String userId) {
        PersonalPageArticleFragment fragment = new PersonalPageArticleFragment();
        Bundle args = new Bundle();
        args.putString("item", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        userId = getArguments().getString("item");
        // The presenter is handed to addPresenter and also kept in a field for the requests below.
        addPresenter(userArticlePresenter = new UserArticlePresenter(this, ArticleModel.newInstance()));
        // Load-more stays off until a result brings a non-empty page.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.autoRefresh();
        adapter = new SweetArticleDetailAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.divider_1)));
        adapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                ArticleDetailBean item = adapter.getItem(position);
                Intent intent = new Intent(mContext, SweetArticleWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("item", item);
                intent.putExtras(bundle);
                startActivity(intent);
            }

        });
        // isPrepared is set only once the views, adapter and listener are ready, so lazyLoad may
        // now start a refresh.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // Returns unless the views are ready, the fragment is visible and no result has arrived
        // yet, so the list loads once on first showing.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        refreshLayout.autoRefresh();
    }


    /**
     * Each request carries the current pageNum; its results come back in showSweetArticleResult.
     */
    private void getArticleData() {
        userArticlePresenter.getUserSquareAndArticles(new UserSquareAndArticleInput(pageNum, userId, 2));
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadType = 128;// load more
        getArticleData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadType = 144;// refresh
        pageNum = 1;
        getArticleData();
    }


    @Override
    public void hideProgress() {
        super.hideProgress();
        // The empty view shows whenever the adapter holds no rows, including after a refresh that
        // returned an empty page.
        llNoData.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        if (loadType == 144)
            refreshLayout.finishRefresh();
        else refreshLayout.finishLoadMore();
    }

    @Override
    public void showSweetArticleResult(List<ArticleDetailBean> datas) {
        // Once set, this flag makes lazyLoad return without another refresh.
        mHasLoadedOnce = true;
        if (loadType == 144) {
            adapter.loadData(datas);
        } else {
            adapter.insertData(datas);
        }
        pageNum++;
        // An empty page turns load-more off; a later refresh that returns rows turns it back on.
        refreshLayout.setEnableLoadMore(!datas.isEmpty());
        hideProgress();
    }


    /**
     * Only article results update this list; square-list and delete results leave it unchanged.
     */
    @Override
    public void showSquareListResult(List<SquareBean> datas) {

    }

    @Override
    public void showDeleteResult(String message) {

    }
}
