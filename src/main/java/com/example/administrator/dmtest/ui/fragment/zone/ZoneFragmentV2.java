/*
 * Shows a zone screen that combines a banner of up to three special articles, three randomly
 * picked articles and a paged list of square posts, all reloaded by pull-to-refresh. A refresh or
 * load-more calls getData, which asks for zone articles and special articles. When the zone
 * articles arrive they are pooled, and the square list for the same page is requested; that reply
 * fills the list, advances pageNum and ends the refresh. Likes are sent through the comment
 * presenter and announced on EventBus. The floating button either opens a menu or scrolls to the
 * top, depending on the last scroll direction.
 */
package com.example.administrator.dmtest.ui.fragment.zone;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.SquareTypeAdapter;
import com.example.administrator.dmtest.adapter.ZoneArticleAdapter;
import com.example.administrator.dmtest.base.BaseImmersionFragment;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
import com.example.administrator.dmtest.bean.AddResult;
import com.example.administrator.dmtest.bean.AddStarInput;
import com.example.administrator.dmtest.bean.ArticleDetailBean;
import com.example.administrator.dmtest.bean.ArticleIdInput;
import com.example.administrator.dmtest.bean.CommentDataBean;
import com.example.administrator.dmtest.bean.EventBusAddStarMessage;
import com.example.administrator.dmtest.bean.EventBusMessage;
import com.example.administrator.dmtest.bean.SpecialInput;
import com.example.administrator.dmtest.bean.SquareBean;
import com.example.administrator.dmtest.bean.SweetArticleBean;
import com.example.administrator.dmtest.mvp.contract.CommentContract;
import com.example.administrator.dmtest.mvp.contract.SpecialContract;
import com.example.administrator.dmtest.mvp.contract.SquareContract;
import com.example.administrator.dmtest.mvp.contract.SquareDealContract;
import com.example.administrator.dmtest.mvp.contract.ZoneArticleContract;
import com.example.administrator.dmtest.mvp.model.ArticleModel;
import com.example.administrator.dmtest.mvp.model.CommentModel;
import com.example.administrator.dmtest.mvp.model.SquareModel;
import com.example.administrator.dmtest.mvp.presenter.CommentPresenter;
import com.example.administrator.dmtest.mvp.presenter.SpecialPresenter;
import com.example.administrator.dmtest.mvp.presenter.SquareDealPresenter;
import com.example.administrator.dmtest.mvp.presenter.SquarePresenter;
import com.example.administrator.dmtest.mvp.presenter.ZoneArticlePresenter;
import com.example.administrator.dmtest.ui.activity.PersonalPageActivity;
import com.example.administrator.dmtest.ui.activity.SpecialActivity;
import com.example.administrator.dmtest.ui.activity.SquareDailyDetailActivity;
import com.example.administrator.dmtest.ui.activity.SquareFeelDetailActivity;
import com.example.administrator.dmtest.ui.activity.SquareStyleDetailActivity;
import com.example.administrator.dmtest.ui.activity.SquareWhiteCardDetailActivity;
import com.example.administrator.dmtest.ui.activity.SweetArticleWebActivity;
import com.example.administrator.dmtest.ui.dialog.MoreWindow;
import com.example.administrator.dmtest.ui.dialog.SquareDialogFragment;
import com.example.administrator.dmtest.ui.modle.SpecialDetailActivity;
import com.example.administrator.dmtest.uti.PhotoPickerHelper;
import com.example.administrator.dmtest.uti.ShareUtils;
import com.example.administrator.dmtest.web.MyAgentWebActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zgg.commonlibrary.base.BasePageInput;
import com.zgg.commonlibrary.glide.GlideHelper;
import com.zgg.commonlibrary.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 区域fragment
 */
public class ZoneFragmentV2 extends BaseImmersionFragment implements SquareContract.View, OnRefreshLoadMoreListener
        , SquareDealContract.View, ZoneArticleContract.View, CommentContract.View, SpecialContract.View {
    public static final String TAG = ZoneFragmentV2.class.getName();
    /**
     * Request codes for the screens opened for a result; onActivityResult tells their results
     * apart by these values.
     */
    private static final int COLLECT_OK = 1;
    private static final int ADD_STAR = 2;
    private static final int DELETE = 3;
    BGABanner banner;
    RecyclerView recyclerViewArticle;
    RecyclerView recyclerViewSquare;
    SmartRefreshLayout refreshLayout;
    FloatingActionButton fb_add;
    NestedScrollView scrollView;
    TextView tvChange;
    TextView tvMore;
    /**
     * Next page to request: reset to 1 on refresh and advanced by one after each square list
     * reply, so load-more asks for the page after the last one shown.
     */
    private int pageNum;
    private SquareTypeAdapter mAdapter;
    private SquarePresenter squarePresenter;
    private MoreWindow mMoreWindow;
    /**
     * Adapter position of the last square post opened, read back in onActivityResult to update
     * that same row.
     */
    private int position;
    /**
     * 144 marks a refresh and 128 a load-more; the result handlers replace their data on 144 and
     * append otherwise.
     */
    private int loadType;
    private CommentPresenter commentPresenter;
    /**
     * Set just before this fragment posts its own star event, so starChange can skip that one
     * event.
     */
    private boolean isSelf;
    private SquareDealPresenter squareDealPresenter;
    private ZoneArticleAdapter zoneArticleAdapter;
    private ZoneArticlePresenter zoneArticlePresenter;
    private SpecialPresenter sweetArticlePresenter;
    /**
     * 1 while the floating button shows the add icon, 0 while it shows the scroll-to-top icon;
     * onViewClicked and getData both read it.
     */
    private int type = 1;
    /**
     * Pool of every zone article loaded since the last refresh; the article list shows a random
     * three of it.
     */
    private List<ArticleDetailBean> randomData = new ArrayList<>();
    /**
     * At most three special articles backing the banner; banner click positions index into this
     * list.
     */
    private List<SweetArticleBean> specList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zone_v2, container, false);
    }

    @Override
    protected void initData() {
        ImmersionBar.setTitleBarMarginTop(this, refreshLayout);//解决状态栏和布局重叠问题
        // Registered here and unregistered in onDestroy, so starChange and headChange receive
        // events only in between.
        EventBus.getDefault().register(this);
        // Each presenter reports back to this fragment through the matching View interface it
        // implements.
        squarePresenter = new SquarePresenter(this, SquareModel.newInstance());
        addPresenter(squarePresenter);

        squareDealPresenter = new SquareDealPresenter(this, SquareModel.newInstance());
        addPresenter(squareDealPresenter);

        commentPresenter = new CommentPresenter(this, CommentModel.newInstance());
        addPresenter(commentPresenter);

        zoneArticlePresenter = new ZoneArticlePresenter(this, ArticleModel.newInstance());
        addPresenter(zoneArticlePresenter);

        sweetArticlePresenter = new SpecialPresenter(this, ArticleModel.newInstance());
        addPresenter(sweetArticlePresenter);

        // Load-more stays off until the first square list reply enables it.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerViewSquare.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewSquare.setAdapter(mAdapter = new SquareTypeAdapter(mContext, new ArrayList<SquareBean>()));
        // A zero change duration makes notifyItemChanged redraw a row at once instead of
        // cross-fading it, which shows each like toggle immediately.
        recyclerViewSquare.getItemAnimator().setChangeDuration(0);
        // Triggers onRefresh, which starts the first load with page 1.
        refreshLayout.autoRefresh();

        tvChange.setTypeface(Typeface.DEFAULT);
        tvMore.setTypeface(Typeface.DEFAULT);
        recyclerViewArticle.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewArticle.setAdapter(zoneArticleAdapter = new ZoneArticleAdapter(mContext));

        mAdapter.setOnItemViewClickListener(new SquareTypeAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                // Stored so that the result from the detail screen can be written back to this
                // row.
                ZoneFragmentV2.this.position = position;
                gotoDetail(mAdapter.getItem(position));
            }
        });

        mAdapter.setSquareDealListener(new SquareTypeAdapter.OnSquareDealListener() {
            @Override
            public void onLikeClick(int position, SquareBean bean) {
                // The rebind requested here happens on a later layout pass, so it picks up the
                // likes and count values changed just below.
                mAdapter.notifyItemChanged(position);
                // Flips the liked flag between "0" and "1" and moves the count with it: num "5"
                // becomes "6" on like and "4" on unlike. The second AddStarInput argument carries
                // the new state, and num must parse as an integer or parseInt throws.
                if (bean.likes.equals("0")) {//未被点赞
                    bean.likes = "1";
                    bean.num = String.valueOf(Integer.parseInt(bean.num) + 1);
                    AddStarInput input = new AddStarInput(bean.id, 1, 1, 3);
                    commentPresenter.addStar(input);
                } else {//已被点赞
                    bean.likes = "0";
                    bean.num = String.valueOf(Integer.parseInt(bean.num) - 1);
                    AddStarInput input = new AddStarInput(bean.id, 0, 1, 3);
                    commentPresenter.addStar(input);
                }
            }

            @Override
            public void onShareClick(SquareBean bean) {
                showShare(bean);
            }

            @Override
            public void onBottomClick(SquareBean bean) {
                openDialog(bean);
            }

            @Override
            public void onPicClick(SquareBean bean) {
                // Previews every image of the post, starting at the first one.
                PhotoPickerHelper.startPreview(getActivity(), 1, getImgData(bean), 0, false);
            }

            @Override
            public void onHeadClick(String item) {
                Intent intent = new Intent(mContext, PersonalPageActivity.class);
                intent.putExtra("item", item);
                startActivity(intent);
            }

            @Override
            public void onPicsClick(List<String> strings, int position) {
                // Copies the list into an ArrayList for the picker and starts the preview at the
                // tapped image.
                PhotoPickerHelper.startPreview(getActivity(), 1, new ArrayList<String>(strings), position, false);
            }

            @Override
            public void onMessageClick(int position) {
                ZoneFragmentV2.this.position = position;
                gotoDetail(mAdapter.getItem(position));
            }
        });

        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The icon is reset only when type changes, so repeated scroll events in the same
                // direction do no work; scrolling from 400 to 300, for example, sets type 0 and
                // the to-top icon.
                if (scrollY > oldScrollY) {//向下滚动
                    if (type != 1) {
                        fb_add.setImageDrawable(mContext.getDrawable(R.drawable.ic_add_article));
                        type = 1;
                    }
                } else {//向上滚动
                    if (type != 0) {
                        fb_add.setImageDrawable(mContext.getDrawable(R.drawable.ic_to_top));
                        type = 0;
                    }
                }
                // Reaching the top restores the add icon even when the last move was upward.
                if (scrollY == 0 && type != 1) {//顶部
                    fb_add.setImageDrawable(mContext.getDrawable(R.drawable.ic_add_article));
                    type = 1;
                }
            }
        });

        zoneArticleAdapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                ArticleDetailBean item = zoneArticleAdapter.getItem(position);
                Intent intent = new Intent(mContext, SweetArticleWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("item", item);
                intent.putExtras(bundle);
                // With DELETE as the request code, an OK result from the article page refreshes
                // the whole screen.
                startActivityForResult(intent, DELETE);
            }
        });

    }

    /**
     * Splits the comma-separated img field into image paths: "a.jpg,b.jpg" gives two entries, a
     * single path gives one, and null or empty gives an empty list.
     */
    private ArrayList<String> getImgData(SquareBean bean) {
        String img = bean.img;
        ArrayList<String> allData = new ArrayList<>();
        if (!TextUtils.isEmpty(img)) {
            if (img.contains(",")) {
                allData.addAll(Arrays.asList(img.split(",")));
            } else {
                allData.add(img);
            }
        }
        return allData;
    }

    /**
     * Creates and initialises the menu window once, then reuses it for every later tap.
     */
    private void showMoreWindow(View v) {
        if (mMoreWindow == null) {
            mMoreWindow = new MoreWindow(getActivity());
            mMoreWindow.init();
        }
        mMoreWindow.showMoreWindow(v, 100);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The window exists only if the menu was opened at least once.
        if (mMoreWindow != null) {
            mMoreWindow.destroy();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Hands the post to SquareDialogFragment through its arguments and shows the dialog on the
     * activity's fragment manager.
     */
    private void openDialog(SquareBean item) {
        SquareDialogFragment dialogFragment = new SquareDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", item);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getActivity().getSupportFragmentManager(), "");
    }

    /**
     * Shares a post using only its first image when img holds several comma-separated paths; a
     * single or empty img is passed on as it is.
     */
    private void showShare(SquareBean item) {
        String img = item.img;
        if (!TextUtils.isEmpty(img) && img.contains(",")) {
            String[] split = img.split(",");
            img = split[0];
        }
        ShareUtils.shareSquare(mContext, item.id, "稻趣广场", item.content, img);
    }

    /**
     * Picks the detail screen from typeSquare values 1 to 4; any other value sets no target class.
     * ADD_STAR makes onActivityResult replace the row at position with the bean the detail screen
     * returns.
     */
    private void gotoDetail(SquareBean item) {
        Intent intent = new Intent();
        intent.putExtra("item", item);
        int typeSquare = item.typeSquare;
        switch (typeSquare) {
            case 1://日常分享
                intent.setClass(mContext, SquareDailyDetailActivity.class);
                break;
            case 2://白卡分享
                intent.setClass(mContext, SquareWhiteCardDetailActivity.class);
                break;
            case 3://小感觉
                intent.setClass(mContext, SquareFeelDetailActivity.class);
                break;
            case 4://搭配
                intent.setClass(mContext, SquareStyleDetailActivity.class);
                break;
        }
        startActivityForResult(intent, ADD_STAR);
    }

    /**
     * Ends whichever of refresh or load-more is running, so the spinner stops on both paths.
     */
    @Override
    public void hideProgress() {
        super.hideProgress();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Keeps pageNum, which the last square reply already advanced, so the next page is fetched
        // and appended.
        loadType = 128;
        getData();
    }

    //首页请求美文
    private void getData() {
        // The article request uses the current page and the type field; its reply then leads into
        // the square list request.
        ArticleIdInput input = new ArticleIdInput(pageNum, type);
        zoneArticlePresenter.getZoneArticleById(input);

        // Special articles for the banner are requested separately, with the same page number.
        SpecialInput sweetArticleInput = new SpecialInput(pageNum, 1);
        sweetArticlePresenter.getSweetArticles(sweetArticleInput);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        loadType = 144;
        // Page numbering restarts at 1, and the value 144 makes every handler replace its data.
        pageNum = 1;
        getData();
    }

    @Override
    public void showGetSquareListResult(List<SquareBean> squareBeans) {
        refreshLayout.setEnableLoadMore(true);
        // A refresh replaces the list, while a load-more appends to it.
        if (loadType == 144) {
            mAdapter.loadData(squareBeans);
        } else {
            mAdapter.insertData(squareBeans);
        }
        // Advanced after every reply, so pageNum always holds the page to ask for next.
        pageNum++;
        // An empty page turns load-more off until the next refresh; this call overrides the enable
        // call above.
        refreshLayout.setEnableLoadMore(!squareBeans.isEmpty());
        hideProgress();
    }

    @Override
    public void showGetMySquareListResult(List<SquareBean> squareBeans) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void headChange(EventBusMessage message) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void starChange(EventBusAddStarMessage message) {
        // A refresh runs only for star changes from elsewhere; the own event is skipped once.
        if (!isSelf) {
            refreshLayout.autoRefresh();
        }
        isSelf = false;
    }

    @Override
    public void showAddSquareResult(AddResult addResult) {

    }

    /**
     * Marks the coming event as this fragment's own before posting it, because starChange receives
     * it too and would otherwise refresh the screen.
     */
    @Override
    public void showAddStarResult(String s) {
        isSelf = true;
        EventBus.getDefault().post(new EventBusAddStarMessage());
    }

    @Override
    public void showAddCommentResult(String s) {

    }

    @Override
    public void showAddCommentStarResult(String s) {

    }

    @Override
    public void showDeleteSquareResult(String s) {

    }


    /**
     * Shows three random articles from the updated pool, then moves on to the square list.
     */
    @Override
    public void showZoneArticleByIdResult(List<ArticleDetailBean> articleDetailBeans) {
        // Each page is added to the pool; a refresh empties it first, so no article shows twice.
        if (loadType == 144) {
            randomData.clear();
        }
        randomData.addAll(articleDetailBeans);
        zoneArticleAdapter.loadData(getRandomData());

        // The square list is requested only from here, so it loads after the articles and for the
        // same pageNum.
        squarePresenter.getSquareList(new BasePageInput(pageNum));
    }

    @Override
    public void showGetCommentsResult(CommentDataBean commentDataBean) {

    }

    /**
     * Keeps at most the first three special articles: five results give the first three, and two
     * give both. A null or empty reply leaves the banner as it was.
     */
    @Override
    public void showSweetArticleResult(List<SweetArticleBean> sweetArticleBeans) {
        if (!EmptyUtils.isEmptyList(sweetArticleBeans)) {
            if (sweetArticleBeans.size() > 2) {
                specList = sweetArticleBeans.subList(0, 3);
            } else {
                specList = sweetArticleBeans;
            }
            setBanner();
        }
    }

    @Override
    public void showSweetArticleDetailResult(List<ArticleDetailBean> articleDetailBeans) {

    }

    /**
     * position is the row saved when the detail screen was opened. ADD_STAR replaces that row with
     * the returned "item" bean, and DELETE reloads everything.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == COLLECT_OK) {
                mAdapter.notifyItemChanged(position);
            } else if (requestCode == ADD_STAR) {
                Logger.d("onActivityResult");
                mAdapter.changeData(position, (SquareBean) data.getSerializableExtra("item"));
            } else if (requestCode == DELETE) {
                refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    /**
     * Click target for the three bound views; the floating button's action follows the type field
     * set while scrolling.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fb_add:
                if (type == 1) {
                    showMoreWindow(view);
                } else {
                    Logger.d("scrollTo");
                    scrollView.scrollTo(0, 0);
                }
                break;
            case R.id.tv_change:
                // Reshuffles only when there are more than three articles, since with three or
                // fewer the same items would come back.
                if (randomData != null && randomData.size() > 3) {
                    zoneArticleAdapter.loadData(getRandomData());
                }
                break;
            case R.id.tv_more:
                startActivity(new Intent(mContext, SpecialActivity.class));
                break;
        }
    }

    /**
     * Shuffles the pool in place and returns a view of its first min(3, size) items: seven pooled
     * articles give three, and two give two.
     */
    private List<ArticleDetailBean> getRandomData() {
        Collections.shuffle(randomData);
        return randomData.subList(0, Math.min(3, randomData.size()));
    }


    /**
     * Builds one inflated banner page per special article, using its cover as the model; the
     * adapter loads each cover with Glide when the page is filled.
     */
    private void setBanner() {
        List<String> covers = new ArrayList<>();
        List<View> bannerViews = new ArrayList<>();
        for (SweetArticleBean bannerBean : specList) {
            covers.add(bannerBean.cover);
            bannerViews.add(LayoutInflater.from(mContext).inflate(R.layout.layout_special_banner, null));
        }
        banner.setAdapter(new BGABanner.Adapter<View, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, String model, int position) {
                ImageView ivPic = itemView.findViewById(R.id.iv_pic);
                GlideHelper.loadImage(mContext, ivPic, model);
            }

        });
        banner.setData(bannerViews, covers, null);
        // A tapped page opens its link in the web screen when one is set, otherwise the special
        // article's detail screen; position matches the index in specList.
        banner.setDelegate((banner, itemView, model, position) -> {
            SweetArticleBean bannerBean = specList.get(position);
            if (!TextUtils.isEmpty(bannerBean.link)) {
                toWeb(bannerBean.link, bannerBean.name);
            } else {
                toDetail(bannerBean);
            }

        });
    }

    /**
     * Opens the link in the in-app web screen, using the name as its title.
     */
    private void toWeb(String link, String name) {
        Intent intent = new Intent(mContext, MyAgentWebActivity.class);
        intent.putExtra("title", name);
        intent.putExtra("web_view_url", link);
        startActivity(intent);
    }

    private void toDetail(SweetArticleBean bean) {
        Intent intent = new Intent(mContext, SpecialDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", bean);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
