/*
 * Shows a paged list of specials fetched through SpecialPresenter, with SmartRefreshLayout driving
 * pull-to-refresh and load-more. onRefresh and onLoadMore both request page pageNum and record in
 * loadType which of them asked. showSweetArticleResult then replaces or appends the rows, advances
 * pageNum, and turns load-more off once a page comes back empty. hideProgress ends both refresh
 * states and shows the no-data view while the adapter is empty. Tapping a row opens that special
 * through open().
 */
package com.example.administrator.dmtest.ui.modle.Special;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.base.BaseFragment;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.example.administrator.dmtest.bean.ArticleDetailBean;
import com.example.administrator.dmtest.bean.SpecialInput;
import com.example.administrator.dmtest.bean.SweetArticleBean;
import com.example.administrator.dmtest.mvp.contract.SpecialContract;
import com.example.administrator.dmtest.mvp.model.ArticleModel;
import com.example.administrator.dmtest.mvp.presenter.SpecialPresenter;
import com.example.administrator.dmtest.ui.modle.SpecialDetailActivity;
import com.example.administrator.dmtest.web.MyAgentWebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zgg.commonlibrary.glide.GlideHelper;

import java.util.List;

/**
 * Paged list of specials (专题); a special with a link opens the web page, else its detail.
 */
public class SpecialFragment extends BaseFragment implements SpecialContract.View, OnRefreshLoadMoreListener {
    private SmartRefreshLayout refreshLayout;
    private View llNoData;
    private SpecialAdapter mAdapter;
    private SpecialPresenter specialPresenter;
    /**
     * Next page to request. onRefresh resets it to 1, and it rises by one after each page arrives.
     */
    private int pageNum;
    // 144 = 刷新, 128 = 加载更多
    private int loadType;

    public static SpecialFragment newInstance() {
        return new SpecialFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_special_list, container, false);
    }

    @Override
    protected void initData() {
        View view = getView();
        refreshLayout = view.findViewById(R.id.refreshLayout);
        llNoData = view.findViewById(R.id.ll_no_data);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // The presenter is built with this view and an ArticleModel, and replies through the
        // SpecialContract.View methods below.
        addPresenter(specialPresenter = new SpecialPresenter(this, ArticleModel.newInstance()));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter = new SpecialAdapter(mContext));
        // A row click passes the bean at that position to open().
        mAdapter.setOnItemViewClickListener((v, position) -> open(mAdapter.getItem(position)));
        // Load-more stays off until a non-empty page arrives, so it cannot fire while pageNum is
        // still 0 from before the first refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // autoRefresh calls onRefresh through the listener set above, which loads page 1.
        refreshLayout.autoRefresh();
    }

    /**
     * A non-empty link wins: the special opens in MyAgentWebActivity with its name as the title.
     * Otherwise SpecialDetailActivity receives the whole bean as the serializable "item" extra,
     * which it reads back in its initData.
     */
    private void open(SweetArticleBean bean) {
        Intent intent;
        if (!TextUtils.isEmpty(bean.link)) {
            intent = new Intent(mContext, MyAgentWebActivity.class);
            intent.putExtra("title", bean.name);
            intent.putExtra("web_view_url", bean.link);
        } else {
            intent = new Intent(mContext, SpecialDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("item", bean);
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        loadType = 144;
        // Restarting at 1 means the reply replaces the whole list.
        pageNum = 1;
        specialPresenter.getSweetArticles(new SpecialInput(pageNum, 1));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // pageNum already points one past the last page loaded, because showSweetArticleResult
        // advanced it.
        loadType = 128;
        specialPresenter.getSweetArticles(new SpecialInput(pageNum, 1));
    }

    @Override
    public void showSweetArticleResult(List<SweetArticleBean> list) {
        // Example: a refresh loads page 1 with loadType 144, so the list is replaced and pageNum
        // becomes 2. A later load-more asks for page 2, appends it, and pageNum becomes 3.
        if (loadType == 144) {
            mAdapter.loadData(list);
        } else {
            mAdapter.insertData(list);
        }
        pageNum++;
        // An empty page turns load-more off. The next refresh turns it back on only if its page
        // has rows.
        refreshLayout.setEnableLoadMore(!list.isEmpty());
        // Runs after the adapter change so the no-data view reflects the new item count.
        hideProgress();
    }

    /**
     * Left empty here. The contract's detail callback is the one SpecialDetailActivity fills.
     */
    @Override
    public void showSweetArticleDetailResult(List<ArticleDetailBean> list) {
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // The no-data view shows whenever the adapter is empty after a reply, whether it came from
        // a refresh or a load-more.
        llNoData.setVisibility(mAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        // Both animations are finished because this method does not track which one started the
        // request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Binds each SweetArticleBean into item_special: its name, its introduction, and its cover
     * image loaded through GlideHelper.
     */
    static class SpecialAdapter extends BaseRecyclerAdapter<SweetArticleBean, SpecialAdapter.ViewHolder> {

        SpecialAdapter(Context context) {
            super(context);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_special, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            SweetArticleBean item = getItem(position);
            holder.tvTitle.setText(item.name);
            holder.tvDetail.setText(item.introduction);
            GlideHelper.loadImage(mContext, holder.ivPic, item.cover);
        }

        /**
         * Looks up the three views once per holder, so binding a recycled row does not search its
         * layout again.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivPic;
            TextView tvTitle;
            TextView tvDetail;

            ViewHolder(View itemView) {
                super(itemView);
                ivPic = itemView.findViewById(R.id.iv_pic);
                tvTitle = itemView.findViewById(R.id.tv_title);
                tvDetail = itemView.findViewById(R.id.tv_detail);
            }
        }
    }
}
