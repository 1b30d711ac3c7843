/*
 * Shows one user's square posts, chosen by the user id passed in the fragment arguments, in a
 * pull-to-refresh list with an ad banner above it. initData builds the presenters, adapter and
 * listeners, then marks the fragment prepared and calls lazyLoad, which starts an auto-refresh
 * only when the fragment is visible and has not yet loaded. onRefresh and onLoadMore set loadType
 * and call getSquareData. The presenter answers through showSquareListResult, which replaces or
 * appends adapter data and then calls hideProgress to end the refresh state and toggle the empty
 * view. Adapter clicks lead to detail activities, a dialog, a photo preview, a share or a popup
 * menu.
 */
package com.example.administrator.dmtest.ui.fragment.personalPage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.SquarePersonalPageAdapter;
import com.example.administrator.dmtest.base.BaseLazyFragment;
import com.example.administrator.dmtest.bean.AddStarInput;
import com.example.administrator.dmtest.bean.ArticleDetailBean;
import com.example.administrator.dmtest.bean.CommentDataBean;
import com.example.administrator.dmtest.bean.HomeAdBean;
import com.example.administrator.dmtest.bean.SquareBean;
import com.example.administrator.dmtest.bean.UserSquareAndArticleInput;
import com.example.administrator.dmtest.mvp.contract.CommentContract;
import com.example.administrator.dmtest.mvp.contract.HomeAdContract;
import com.example.administrator.dmtest.mvp.contract.UserArticleContract;
import com.example.administrator.dmtest.mvp.model.ArticleModel;
import com.example.administrator.dmtest.mvp.model.CommentModel;
import com.example.administrator.dmtest.mvp.model.ProjectModel;
import com.example.administrator.dmtest.mvp.presenter.CommentPresenter;
import com.example.administrator.dmtest.mvp.presenter.HomeAdPresenter;
import com.example.administrator.dmtest.mvp.presenter.UserArticlePresenter;
import com.example.administrator.dmtest.ui.activity.SquareDailyDetailActivity;
import com.example.administrator.dmtest.ui.activity.SquareFeelDetailActivity;
import com.example.administrator.dmtest.ui.activity.SquareStyleDetailActivity;
import com.example.administrator.dmtest.ui.activity.SquareWhiteCardDetailActivity;
import com.example.administrator.dmtest.ui.dialog.MoreWindow;
import com.example.administrator.dmtest.ui.dialog.SquareDialogFragment;
import com.example.administrator.dmtest.uti.DataUtil;
import com.example.administrator.dmtest.uti.PhotoPickerHelper;
import com.example.administrator.dmtest.uti.ShareUtils;
import com.example.administrator.dmtest.web.MyAgentWebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.zgg.commonlibrary.glide.GlideHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// 个人的广场列表
public class PersonalPageSquareFragment extends BaseLazyFragment implements OnRefreshLoadMoreListener, UserArticleContract.View, CommentContract.View,
        HomeAdContract.View {

    /**
     * Assigned by PersonalPageSquareFragment_ViewBinding from the inflated layout and set back to
     * null when it unbinds.
     */
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    LinearLayout llNoData;
    BGABanner banner;

    private SquarePersonalPageAdapter squareTypeAdapter;
    /**
     * Page number sent with each request; onRefresh resets it to 1.
     */
    private int pageNum = 1;
    /**
     * 144 after a refresh and 128 after a load-more; showSquareListResult and hideProgress test
     * for 144 to choose between replacing and appending, and between finishRefresh and
     * finishLoadMore.
     */
    private int loadType = 144;
    private UserArticlePresenter homeSquarePresenter;
    private CommentPresenter commentPresenter;
    /**
     * Created on the first showMoreWindow call and reused afterwards.
     */
    private MoreWindow mMoreWindow;
    private int type;
    /**
     * Read from the "item" argument; compared with DataUtil.getUserId() to decide whether the list
     * gets a header entry.
     */
    private String userId;
    private HomeAdPresenter homeAdPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_personal_page_square, container, false);
    }

    /**
     * Stores the user id under "item", which initData reads back through getArguments(), so the
     * fragment is meant to be created here.
     */
    public static PersonalPageSquareFragment newInstance(String content){
        PersonalPageSquareFragment fra=new PersonalPageSquareFragment();
        Bundle bundle=new Bundle();
        bundle.putString("item",content);
        fra.setArguments(bundle);
        return fra;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {
        // The ad request is independent of the user; its result arrives in showHomeAdResult.
        addPresenter(homeAdPresenter = new HomeAdPresenter(this, ProjectModel.newInstance()));
        homeAdPresenter.getHomeAds(1);
        userId=getArguments().getString("item");
        // With load-more off, only pull-to-refresh or autoRefresh starts a request.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        addPresenter(homeSquarePresenter = new UserArticlePresenter(this, ArticleModel.newInstance()));
        addPresenter(commentPresenter = new CommentPresenter(this, CommentModel.newInstance()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts empty and is filled in showSquareListResult.
        recyclerView.setAdapter(squareTypeAdapter = new SquarePersonalPageAdapter(mContext, new ArrayList<>()));
        squareTypeAdapter.setSquareDealListener(new SquarePersonalPageAdapter.OnSquareDealListener() {
            @Override
            public void onLikeClick(int position, SquareBean item) {//点赞
                squareTypeAdapter.notifyItemChanged(position);
                // Flips the like state on the item itself: "0" becomes "1" and num rises by one
                // (num "5" becomes "6"), otherwise it drops by one; the second AddStarInput
                // argument is 1 or 0 to match. A num that is not an integer makes parseInt throw
                // NumberFormatException.
                if (item.likes.equals("0")) {
                    item.likes="1";
                    item.num=String.valueOf(Integer.parseInt(item.num)+1);
                    AddStarInput bean = new AddStarInput(item.id, 1, 1, 3);
                    commentPresenter.addStar(bean);
                } else {
                    item.likes="0";
                    item.num=String.valueOf(Integer.parseInt(item.num)-1);
                    AddStarInput bean = new AddStarInput(item.id, 0, 1, 3);
                    commentPresenter.addStar(bean);
                }
            }

            @Override
            public void onMessageClick(SquareBean item) {
                gotoDetail1(item);
            }

            @Override
            public void onShareClick(SquareBean item) {//分享
                showShare(item);
            }

            @Override
            public void onBottomClick(SquareBean item) {
                openDialog1(item);
            }

            @Override
            public void onPicClick(SquareBean item) {
                // The preview starts at index 0 of the images split out of item.img.
                PhotoPickerHelper.startPreview(getActivity(), 1, getImgData(item), 0, false);
            }

            @Override
            public void onPicsClick(List<String> urls, int position) {
                PhotoPickerHelper.startPreview(getActivity(), 1, new ArrayList<>(urls), position, false);
            }

            @Override
            public void onLabelClick(int position, SquareBean item) {
            }
        });

        // The typeSquare 5 entry is the header inserted for the logged-in user's own page; it
        // opens the popup menu instead of a detail page.
        squareTypeAdapter.setOnItemViewClickListener((view, position) -> {//跳转详情页面
            SquareBean squareBean = squareTypeAdapter.getItem(position);
            if(squareBean.typeSquare==5){
                showMoreWindow(view);
            }else{
                gotoDetail(squareBean);
            }
        });

        // isPrepared is set last, so the lazyLoad guard passes only once the views, presenters and
        // adapter exist.
        isPrepared = true;
        lazyLoad();
    }

    /**
     * Splits a comma-separated img field: "a.jpg,b.jpg" gives [a.jpg, b.jpg], "a.jpg" gives
     * [a.jpg], and a null or empty img gives an empty list.
     */
    private ArrayList<String> getImgData(SquareBean item) {
        String img = item.img;
        ArrayList<String> imgs = new ArrayList<>();
        if (!TextUtils.isEmpty(img)) {
            if (img.contains(",")) {
                imgs.addAll(Arrays.asList(img.split(",")));
            } else {
                imgs.add(img);
            }
        }
        return imgs;
    }
    private void showMoreWindow(View view) {//弹出二级菜单
        if (mMoreWindow == null) {
            mMoreWindow = new MoreWindow(getActivity());
            mMoreWindow.init();
        }
        mMoreWindow.showMoreWindow(view,100);
    }

    @Override
    protected void lazyLoad() {
        // Loads at most once: mHasLoadedOnce is set in showSquareListResult, so later visibility
        // changes do not refetch.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        // autoRefresh calls back into onRefresh through the listener set in initData.
        refreshLayout.autoRefresh();
    }

    private void getSquareData() {//请求广场数据
        UserSquareAndArticleInput input = new UserSquareAndArticleInput(pageNum, userId, 1);
        homeSquarePresenter.getUserSquareAndArticles(input);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadType = 128;
        getSquareData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Page 1 and loadType 144 make the result replace the whole list.
        loadType = 144;
        pageNum = 1;
        getSquareData();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        //是否显示无数据布局
        llNoData.setVisibility(squareTypeAdapter.getItemCount()>0?
                View.GONE:View.VISIBLE);
        if (loadType == 144) {//下拉结束
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();//加载结束
        }
    }

    /**
     * Maps typeSquare 1 to 4 to a detail activity, passing the whole bean as "item"; any other
     * value leaves the intent without a target class.
     */
    private void gotoDetail(SquareBean squareBean) {
        //页面跳转前释放掉播放器
        GSYVideoManager.releaseAllVideos();
        Intent intent = new Intent();
        intent.putExtra("item", squareBean);
        switch (squareBean.typeSquare){
            case 1:
                intent.setClass(mContext, SquareDailyDetailActivity.class);
                break;
            case 2:
                intent.setClass(mContext, SquareWhiteCardDetailActivity.class);
                break;
            case 3:
                intent.setClass(mContext, SquareFeelDetailActivity.class);
                break;
            case 4:
                intent.setClass(mContext, SquareStyleDetailActivity.class);
                break;
        }
        startActivity(intent);
    }

    private void showShare(SquareBean item) {
        String img = item.img;
        // Only the first image of a comma-separated list is shared; a null img is passed on as is.
        if (img != null && img.contains(",")) {
            img = img.split(",")[0];
        }
        ShareUtils.shareSquare(mContext, item.id, "稻趣广场", item.content, img);
    }

    private void openDialog1(SquareBean item) {
        SquareDialogFragment squareDialogFragment = new SquareDialogFragment();
        Bundle bundle = new Bundle();
        // The whole bean is passed to the dialog as a Serializable under "item".
        bundle.putSerializable("item", item);
        squareDialogFragment.setArguments(bundle);
        squareDialogFragment.show(getActivity().getSupportFragmentManager(), "");
    }

    /**
     * Same typeSquare mapping as gotoDetail, but it does not release the video players first.
     */
    private void gotoDetail1(SquareBean item) {
        Intent intent = new Intent();
        intent.putExtra("item", item);
        switch (item.typeSquare) {
            case 1:
                intent.setClass(mContext, SquareDailyDetailActivity.class);
                break;
            case 2:
                intent.setClass(mContext, SquareWhiteCardDetailActivity.class);
                break;
            case 4:
                intent.setClass(mContext, SquareStyleDetailActivity.class);
                break;
            case 3:
                intent.setClass(mContext, SquareFeelDetailActivity.class);
                break;
        }
        startActivity(intent);
    }

    /**
     * Not part of the implemented view contracts and does nothing; list results arrive through
     * showSquareListResult.
     */
    public void showGetSquareListResult(List<SquareBean> result) {
    }

    @Override
    public void showSquareListResult(List<SquareBean> result) {
        mHasLoadedOnce = true;
        // On a refresh of the user's own page, a blank bean with typeSquare 5 is inserted at index
        // 0 of the result, so a two-post result becomes three adapter rows with the header first.
        if (loadType == 144) {
            //如果是当前登录用户，则在列表头部插入一项
            if(userId.equals(DataUtil.getUserId())){
                SquareBean emptyBean = new SquareBean();
                emptyBean.typeSquare=5;
                result.add(0,emptyBean);
            }
            squareTypeAdapter.loadData(result);
        } else {
            // A load-more result is appended after the existing rows.
            squareTypeAdapter.insertData(result);
        }
        // Called after the adapter update so the empty-view check sees the new item count.
        hideProgress();
    }

    @Override
    public void showHomeAdResult(List<HomeAdBean> bannerAdResult) {
        setBanner(bannerAdResult);
    }

    private void setBanner(List<HomeAdBean> bannerResult) {
        // Nothing happens if the banner view or the ad list is null.
        if(banner==null||bannerResult==null){
            return;
        }
        List<String> urls = new ArrayList<>();
        List<View> views = new ArrayList<>();
        for (HomeAdBean bean : bannerResult) {
            urls.add(bean.img_url);
            // One inflated view per ad, paired by index with urls; the adapter loads each url into
            // that view's iv_pic.
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_mine_ad, null);
            views.add(view);
        }
        banner.setAdapter((BGABanner.Adapter<View, String>) (banner, itemView, model, position) -> {
            ImageView imageView = itemView.findViewById(R.id.iv_pic);
            GlideHelper.loadImage(mContext, imageView, model);
        });
        banner.setData(views, urls, null);
        // The click position indexes back into bannerResult to find the ad's link URL.
        banner.setDelegate((banner, itemView, model, position) ->
                goWeb(bannerResult.get(position).url));
    }
    /**
     * Opens the URL in MyAgentWebActivity, passing "广告" as its title.
     */
    private void goWeb(String url) {//跳到web
        Intent intent = new Intent(mContext, MyAgentWebActivity.class);
        intent.putExtra("title", "广告");
        intent.putExtra("web_view_url", url);
        mContext.startActivity(intent);
    }
    @Override
    public void showSweetArticleResult(List<ArticleDetailBean> result) {

    }

    @Override
    public void showGetCommentsResult(CommentDataBean result) {

    }

    @Override
    public void showAddCommentResult(String result) {

    }

    @Override
    public void showAddCommentStarResult(String result) {

    }

    /**
     * Left empty; onLikeClick has already updated the item and its count before the request is
     * sent.
     */
    @Override
    public void showAddStarResult(String result) {

    }

    @Override
    public void showDeleteResult(String result) {

    }
}
