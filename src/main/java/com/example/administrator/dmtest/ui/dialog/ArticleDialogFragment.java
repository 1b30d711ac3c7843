/*
 * A bottom-sheet dialog lists the user's own articles with pull-to-refresh and paging, and lets
 * the user pick one and publish it into the topic whose id arrives in the "item" argument.
 * initData creates both presenters and starts a refresh. onRefresh or onLoadMore sets loadType and
 * pageNum, then getData asks UserArticlePresenter for that page. showSweetArticleResult stores the
 * page, advances pageNum and calls hideProgress, which ends the matching animation. A row click
 * stores wzId. clickPublish then sends both ids through AddArticlePresenter, and
 * showPublishSpecialResult closes the dialog and posts an EventBus message.
 */
package com.example.administrator.dmtest.ui.dialog;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.SpecAdapter;
import com.example.administrator.dmtest.base.BaseDialogFragment;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.example.administrator.dmtest.bean.ArticleDetailBean;
import com.example.administrator.dmtest.bean.EventBusMessage;
import com.example.administrator.dmtest.bean.PublishSpecialInput;
import com.example.administrator.dmtest.bean.SquareBean;
import com.example.administrator.dmtest.mvp.contract.AddArticleContract;
import com.example.administrator.dmtest.mvp.contract.UserArticleContract;
import com.example.administrator.dmtest.mvp.model.ArticleModel;
import com.example.administrator.dmtest.mvp.presenter.AddArticlePresenter;
import com.example.administrator.dmtest.mvp.presenter.UserArticlePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zgg.commonlibrary.base.BasePageInput;
import com.zgg.commonlibrary.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ArticleDialogFragment extends BaseDialogFragment implements UserArticleContract.View,AddArticleContract.View, OnRefreshLoadMoreListener {
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    LinearLayout llNoData;
    ImageView ivClose;
    SpecAdapter adapter;
    private UserArticlePresenter userArticlePresenter;
    private AddArticlePresenter addArticlePresenter;
    private String ztId;
    private String wzId;
    private int pageNum;
    // 144 = refresh (first page), 128 = load more
    private int loadType;
    /**
     * Holds the article beans in the same order as the titles given to the adapter, so a clicked
     * row position indexes the matching bean.
     */
    private List<ArticleDetailBean> data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_article, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The topic id must be a decimal integer string, because saveSpecial parses it with
        // Integer.parseInt.
        ztId = getArguments().getString("item");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.animate_dialog);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // -1 is MATCH_PARENT, so the sheet spans the full width; the height is 400 converted by
        // DensityUtils.sp2px.
        window.setLayout(-1,DensityUtils.sp2px(mContext,400));
    }

    @Override
    protected void initData() {
        addPresenter(addArticlePresenter = new AddArticlePresenter(this, ArticleModel.newInstance()));
        addPresenter(userArticlePresenter = new UserArticlePresenter(this, ArticleModel.newInstance()));
        // Load more stays off until a page arrives; showSweetArticleResult turns it on only when
        // that page is non-empty.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The listener is registered on the line above, so this refresh reaches onRefresh and
        // loads page 1 without a user gesture.
        refreshLayout.autoRefresh();
        adapter = new SpecAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                adapter.setSelectPosition(position);
                // Remembers the chosen article id; clickPublish stays blocked while this is null.
                wzId = data.get(position).id;
            }
        });
    }

    private void saveSpecial() {
        // Integer.parseInt throws NumberFormatException if either id is not a decimal integer.
        PublishSpecialInput input = new PublishSpecialInput(Integer.parseInt(ztId), Integer.parseInt(wzId));
        addArticlePresenter.publishSpecial(input);
    }

    @Override
    public void showSweetArticleResult(List<ArticleDetailBean> list) {
        List<String> titles = new ArrayList<>();
        for(ArticleDetailBean bean:list) {
            titles.add(bean.title);
        }
        // A refresh replaces both the bean list and the adapter rows, while a load more appends to
        // both. Example: a refresh returns 10 beans, so pageNum goes from 1 to 2, and the next
        // load more requests page 2.
        if (loadType == 144) {
            data = list;
            adapter.loadData(titles);
        } else {
            data.addAll(list);
            adapter.insertData(titles);
        }
        pageNum++;
        // An empty page switches load more off, which ends paging until the next refresh.
        refreshLayout.setEnableLoadMore(!list.isEmpty());
        hideProgress();
    }

    @Override
    public void showSquareListResult(List<SquareBean> list) {

    }

    @Override
    public void showAddArticleResult(String s) {

    }

    @Override
    public void showDeleteResult(String s) {

    }


    @Override
    public void hideProgress() {
        super.hideProgress();
        // The empty-state layout is shown exactly when the adapter has no rows.
        llNoData.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        // Finishes whichever animation loadType says was started, refresh or load more.
        if (loadType == 144) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    public void clickPublish(View v) {
        if (wzId!=null&&ztId!=null) {
            saveSpecial();
        } else {
            showToast("请选择需要发布的文章");
        }
    }

    /**
     * Shows a non-cancelable confirmation dialog whose button dismisses it and posts a "close"
     * EventBus message.
     */
    private void showDia() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_add_to_special, null);
        Button btnSuccess = (Button) view.findViewById(R.id.btn_success);
        AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                .setView(view)
                .setCancelable(false)
                .create();
        btnSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                EventBus.getDefault().post(new EventBusMessage("close"));
            }
        });
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.show();
        Window dialogWindow = alertDialog.getWindow();
        Display mDisplay = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog is 80% of the display width; for example, 1080 px gives 864 px.
        lp.width = (int) (mDisplay.getWidth() * 0.8);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void showPublishSpecialResult(String s) {
        dismiss();
        // Posts an EventBusMessage built with no arguments, so subscribers can react to the
        // publish.
        EventBus.getDefault().post(new EventBusMessage());
        showToast("投稿成功");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadType = 128;
        getData();
    }

    private void getData() {
        userArticlePresenter.getUserArticles(new BasePageInput(pageNum));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadType = 144;
        // A refresh always restarts from page 1, before getData reads pageNum.
        pageNum = 1;
        getData();
    }

    /**
     * Reached from the close icon and simply dismisses the sheet.
     */
    public void onViewClicked() {
        dismiss();
    }
}
