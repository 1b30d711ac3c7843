/*
 * Drives a home screen that stacks an article banner, a featured video, a horizontal goods strip
 * and a two-column square feed under a collapsing app bar, all filled by one pull-to-refresh.
 * onRefresh resets paging and asks five presenters for data. Their View callbacks fill the
 * widgets, and loadType tells each callback whether to replace or append and whether to finish a
 * refresh or a load-more. Liking is split two ways: square likes update the row at once, while
 * video likes wait for showAddStarResult, and addStarType records which kind is in flight.
 * EventBus messages about likes and the user's head image trigger a refresh or an icon reload.
 */
package com.example.administrator.dmtest.ui.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cpiz.android.bubbleview.BubbleLinearLayout;
import com.cpiz.android.bubbleview.BubblePopupWindow;
import com.cpiz.android.bubbleview.BubbleStyle;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.HomeGoodsAdapter;
import com.example.administrator.dmtest.adapter.HomeSquareTypeAdapter;
import com.example.administrator.dmtest.base.BaseImmersionFragment;
import com.example.administrator.dmtest.bean.AddStarInput;
import com.example.administrator.dmtest.bean.CommentDataBean;
import com.example.administrator.dmtest.bean.EventBusAddStarMessage;
import com.example.administrator.dmtest.bean.EventBusMessage;
import com.example.administrator.dmtest.bean.GetHomeSquareInput;
import com.example.administrator.dmtest.bean.GoodsBean;
import com.example.administrator.dmtest.bean.HomeArticleBean;
import com.example.administrator.dmtest.bean.SquareBean;
import com.example.administrator.dmtest.bean.VideoBean;
import com.example.administrator.dmtest.bean.VideoInput;
import com.example.administrator.dmtest.mvp.contract.CommentContract;
import com.example.administrator.dmtest.mvp.contract.GoodsContract;
import com.example.administrator.dmtest.mvp.contract.HomeArticleContract;
import com.example.administrator.dmtest.mvp.contract.HomeSquareContract;
import com.example.administrator.dmtest.mvp.contract.YoungVideoContract;
import com.example.administrator.dmtest.mvp.model.ArticleModel;
import com.example.administrator.dmtest.mvp.model.CommentModel;
import com.example.administrator.dmtest.mvp.model.GoodsModel;
import com.example.administrator.dmtest.mvp.model.SquareModel;
import com.example.administrator.dmtest.mvp.model.VideoModel;
import com.example.administrator.dmtest.mvp.presenter.CommentPresenter;
import com.example.administrator.dmtest.mvp.presenter.GoodsPresenter;
import com.example.administrator.dmtest.mvp.presenter.HomeArticlePresenter;
import com.example.administrator.dmtest.mvp.presenter.HomeSquarePresenter;
import com.example.administrator.dmtest.mvp.presenter.YoungVideoPresenter;
import com.example.administrator.dmtest.ui.activity.CookingActivity;
import com.example.administrator.dmtest.ui.activity.FirstLoginActivity;
import com.example.administrator.dmtest.ui.activity.FisherActivity;
import com.example.administrator.dmtest.ui.activity.GoodsDetailActivity;
import com.example.administrator.dmtest.ui.activity.HomeArticleDetailActivity;
import com.example.administrator.dmtest.ui.activity.MinsuActivity;
import com.example.administrator.dmtest.ui.activity.PersonalPageActivity;
import com.example.administrator.dmtest.ui.activity.PickActivity;
import com.example.administrator.dmtest.ui.activity.SkillsActivity;
import com.example.administrator.dmtest.ui.activity.SquareDailyDetailActivity;
import com.example.administrator.dmtest.ui.activity.SquareFeelDetailActivity;
import com.example.administrator.dmtest.ui.activity.SquareStyleDetailActivity;
import com.example.administrator.dmtest.ui.activity.SquareWhiteCardDetailActivity;
import com.example.administrator.dmtest.ui.activity.UserInfoActivity;
import com.example.administrator.dmtest.ui.activity.VillageActivity;
import com.example.administrator.dmtest.ui.activity.YouXuanActivity;
import com.example.administrator.dmtest.ui.activity.YoungVideoDetailActivity;
import com.example.administrator.dmtest.ui.dialog.CityDialogFragment;
import com.example.administrator.dmtest.ui.dialog.CommentDialogFragment;
import com.example.administrator.dmtest.ui.dialog.MoreWindow;
import com.example.administrator.dmtest.ui.dialog.ShareDialogFragment;
import com.example.administrator.dmtest.ui.dialog.SquareDialogFragment;
import com.example.administrator.dmtest.uti.DataUtil;
import com.example.administrator.dmtest.uti.ShareUtils;
import com.example.administrator.dmtest.video.YoungVideo;
import com.example.administrator.dmtest.widget.DaoShineHeader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zgg.commonlibrary.base.BasePageInput;
import com.zgg.commonlibrary.bean.CityBean;
import com.zgg.commonlibrary.glide.GlideHelper;
import com.zgg.commonlibrary.utils.EmptyUtils;
import com.zgg.commonlibrary.utils.GetJsonDataUtil;
import com.zgg.commonlibrary.utils.VideoUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements several presenter View contracts, so each presenter created in initData calls back
 * into this same fragment. It also listens to app-bar offsets and refresh events.
 */
public class HomeFragmentV2 extends BaseImmersionFragment implements AppBarLayout.OnOffsetChangedListener, OnRefreshLoadMoreListener, HomeSquareContract.View, HomeArticleContract.View
        , YoungVideoContract.View, CommentContract.View, GoodsContract.View {


    public static final String TAG = HomeFragmentV2.class.getName();
    AppBarLayout appBar;
    CoordinatorLayout coordinatorLayout;
    CollapsingToolbarLayout toolbarLayout;
    View toolbarClose;
    View toolbarOpen;
    Toolbar toolbar;
    MagicIndicator tab_layout;
    MagicIndicator tab_layout_close;
    FrameLayout fl_bg;
    TextView tvSearch;
    FloatingActionButton fb_like;
    BGABanner banner;
    YoungVideo video;
    ImageView ivIcon;
    ImageView ivEnter;
    TextView tvUserName;
    TextView tvVideoTitle;
    TextView tvVideoDes;
    ImageView ivVip;
    TextView tv_title;
    TextView tv_des;
    ImageView iv_user_icon;
    RecyclerView recyclerViewGoods;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    ImageView add_menu;
    /**
     * Articles from the last article result. The banner is built from this list, and banner clicks
     * index into it.
     */
    private List<HomeArticleBean> data;
    private HomeArticlePresenter homeArticlePresenter;
    private HomeSquarePresenter homeSquarePresenter;
    /**
     * Starts at 1 and is set back to 1 on each refresh. It is advanced only when the article
     * result arrives, so the square and goods requests sent in the same refresh read the value it
     * had when they were sent.
     */
    private int pageNum = 1;
    /**
     * Starts at 1. getType maps it to a title.
     */
    private int type = 1;
    // 144: refresh, 128: load more
    private int loadType;
    private HomeSquareTypeAdapter squareTypeAdapter;
    private HomeGoodsAdapter homeGoodsAdapter;
    private YoungVideoPresenter youngVideoPresenter;
    private CommentPresenter commentPresenter;
    /**
     * Feed index of the square item last opened through the item click. onActivityResult writes
     * the edited item back at this index.
     */
    private int position;
    /**
     * Video currently shown in the player. It stays null until the first video result with at
     * least one entry, and every method that uses it returns early while it is null.
     */
    private VideoBean item;
    /**
     * Set just before this fragment posts its own like message, so starChange can ignore that
     * message once.
     */
    private boolean isSelf;
    private GoodsPresenter goodsPresenter;
    /**
     * 0 when no like is pending, 1 after a square like, ADD_STAR after a video like. Only ADD_STAR
     * makes showAddStarResult change the video button.
     */
    private int addStarType;
    /**
     * Request code for the user-info screen. onActivityResult reloads the head icon when it comes
     * back OK.
     */
    private static final int UPDATE_USER_INFO = 1;
    private static final int ADD_STAR = 2;
    private CityDialogFragment fragment;
    /**
     * One inflated banner page per article, rebuilt by setBanner on every refresh.
     */
    private List<View> views = new ArrayList<>();
    /**
     * titles, pics and bg are parallel arrays indexed by tab position. Both navigators take their
     * count from titles.length, so pics and bg need at least as many entries. Each title puts a
     * newline between its two characters so it reads vertically.
     */
    private String[] titles = {"田\n园", "渔\n家", "农\n炊", "手\n艺", "村\n落", "民\n宿"};
    private int[] pics = {R.mipmap.home_ty_title_img, R.mipmap.home_yj_title_img, R.mipmap.home_nc_title_img, R.mipmap.home_sy_title_img, R.mipmap.home_cl_title_img, R.mipmap.home_ms_title_img,};
    private int[] bg = {R.mipmap.home_ty_title_bg_img, R.mipmap.home_yj_title_bg_img, R.mipmap.home_nc_title_bg, R.mipmap.home_sy_title_bg, R.mipmap.home_cl_title_bg, R.mipmap.home_ms_title_bg,};
    private MoreWindow mMoreWindow;
    /**
     * Three-level region data filled by initJsonData. options2.get(i) holds the cities of province
     * i, and options3.get(i).get(c) holds the areas of city c of that province.
     */
    private ArrayList<CityBean> options1 = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> options2 = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CityBean>>> options3 = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container. Views and listeners are set up later, in
        // initData.
        View view = inflater.inflate(R.layout.fragment_home_v2, container, false);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        return view;
    }

    @Override
    protected void initData() {
        // Pushes the refresh layout down by the status-bar height so the content starts below it
        // under the immersive bar.
        ImmersionBar.setTitleBarMarginTop(this, refreshLayout);
        video.setNeedShowWifiTip(false);
        video.setThumbPlay(true);
        // Registers the @Subscribe methods starChange and headChange. onDestroy unregisters them.
        EventBus.getDefault().register(this);
        tvSearch.setTypeface(Typeface.DEFAULT);
        GlideHelper.loadGif(mContext, ivEnter, R.mipmap.home_gif);
        // Each presenter gets this fragment as its view and is handed to addPresenter. All five
        // must exist before the autoRefresh at the end of initData, because onRefresh calls them.
        homeSquarePresenter = new HomeSquarePresenter(this, SquareModel.newInstance());
        addPresenter(homeSquarePresenter);
        homeArticlePresenter = new HomeArticlePresenter(this, ArticleModel.newInstance());
        addPresenter(homeArticlePresenter);
        youngVideoPresenter = new YoungVideoPresenter(this, VideoModel.newInstance());
        addPresenter(youngVideoPresenter);
        commentPresenter = new CommentPresenter(this, CommentModel.newInstance());
        addPresenter(commentPresenter);
        goodsPresenter = new GoodsPresenter(this, GoodsModel.newInstance());
        addPresenter(goodsPresenter);
        //添加recyclerview
        recyclerView.setHasFixedSize(true);
        // The square feed is a two-column vertical staggered grid. The goods strip scrolls
        // horizontally.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));

        DaoShineHeader header = new DaoShineHeader(mContext);
        refreshLayout.setRefreshHeader(header);
        // Load-more is turned off, so in practice only onRefresh runs and loadType stays 144.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        setIcon();
        appBar.addOnOffsetChangedListener(this);
        setTabLayout();
        setTabCloseLayout();
        // Both adapters start empty. Data arrives through showGetSquareListResult and
        // showGetHomeGoodsResult.
        squareTypeAdapter = new HomeSquareTypeAdapter(mContext, new ArrayList<>());
        recyclerView.setAdapter(squareTypeAdapter);
        homeGoodsAdapter = new HomeGoodsAdapter(new ArrayList<>());
        recyclerViewGoods.setAdapter(homeGoodsAdapter);
        squareTypeAdapter.setSquareDealListener(new HomeSquareTypeAdapter.OnSquareDealListener() {
            @Override
            public void onLabelClick(int position, SquareBean item) {
            }

            @Override
            public void onMessageClick(SquareBean item) {
                gotoDetail1(item);
            }

            @Override
            public void onLikeClick(int position, SquareBean item) {
                // A pending video like (ADD_STAR) is left in place, so its result still updates
                // the video button.
                if (addStarType != ADD_STAR) {
                    addStarType = 1;
                }
                squareTypeAdapter.notifyItemChanged(position);
                // Optimistic toggle. For example, likes "0" and num "5" become "1" and "6", and
                // AddStarInput(id, 1, 1, 3) is sent. Unliking sends 0 and decrements num. num must
                // parse as an integer, or parseInt throws.
                if (item.likes.equals("0")) {
                    item.likes = "1";
                    item.num = String.valueOf(Integer.parseInt(item.num) + 1);
                    AddStarInput input = new AddStarInput(item.id, 1, 1, 3);
                    commentPresenter.addStar(input);
                } else {
                    item.likes = "0";
                    item.num = String.valueOf(Integer.parseInt(item.num) - 1);
                    AddStarInput input = new AddStarInput(item.id, 0, 1, 3);
                    commentPresenter.addStar(input);
                }
            }

            @Override
            public void onHeadClick(String item) {
                // The header callback gives a String, which is passed on as the "item" extra, the
                // same key goPersonalPage uses for a video's userId.
                Intent intent = new Intent(mContext, PersonalPageActivity.class);
                intent.putExtra("item", item);
                startActivity(intent);
            }

            @Override
            public void onPicClick(SquareBean item) {
            }

            @Override
            public void onShareClick(SquareBean item) {
                showShare(item);
            }

            @Override
            public void onBottomClick(SquareBean item) {
                openDialog1(item);
            }
        });
        squareTypeAdapter.setOnItemViewClickListener(new HomeSquareTypeAdapter.OnItemViewClickListener() {
            @Override
            public void onViewClick(View view, int position) {
                // The index is saved before opening the detail screen so the edited item can be
                // put back at the same row in onActivityResult.
                HomeFragmentV2.this.position = position;
                gotoDetail(squareTypeAdapter.getItem(position));
            }
        });
        homeGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The goods strip ends with a synthetic entry flagged isMore (added in
                // showGetHomeGoodsResult). It opens the full goods list instead of a single item.
                GoodsBean item = (GoodsBean) homeGoodsAdapter.getItem(position);
                if (item.isMore) {
                    startActivity(new Intent(mContext, YouXuanActivity.class));
                } else {
                    Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("item", item);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        // Starts the first load through the refresh header, which calls onRefresh and so fetches
        // every section.
        refreshLayout.autoRefresh();
    }

    /**
     * Builds ten default GoodsBean objects, for example to fill the strip without a server
     * response.
     */
    private List<GoodsBean> getData() {
        List<GoodsBean> data = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            data.add(new GoodsBean());
        }
        return data;
    }

    /**
     * Loads the saved head URL as a circle image, or the default drawable when the URL is empty.
     * It runs at startup, after the user-info screen returns OK, and on each EventBusMessage.
     */
    private void setIcon() {
        String headUrl = DataUtil.getHeadUrl();
        if (!TextUtils.isEmpty(headUrl)) {
            GlideHelper.loadCircleImage(mContext, iv_user_icon, headUrl);
        } else {
            GlideHelper.loadResCircleImage(mContext, iv_user_icon, R.drawable.ic_head_icon);
        }
    }

    /**
     * Builds the expanded-bar tab row: one image title per category, stretched to fill the width
     * by adjust mode, with no indicator.
     */
    private void setTabLayout() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Count comes from titles, and pics[index] and bg[index] are read with the same
                // index.
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(mContext);
                commonPagerTitleView.setContentView(R.layout.simple_pager_title_layout);
                final ImageView view = commonPagerTitleView.findViewById(R.id.iv_title);
                GlideHelper.loadResImage(mContext, view, pics[index]);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // Selecting a tab swaps the header background to that category's bg image.
                        fl_bg.setBackgroundResource(bg[index]);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                // A click selects the same index on both indicators so the expanded and collapsed
                // rows stay in step, then opens the category screen.
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tab_layout.onPageSelected(index);
                        tab_layout_close.onPageSelected(index);
                        goMore(index);
                    }
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }

        });
        // Adjust mode spreads the six titles across the full width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        tab_layout.setNavigator(commonNavigator);
    }

    /**
     * Maps tab index 0 to 5 to one category activity each. Any other index only stops playback.
     */
    private void goMore(int index) {
        // Stops the home video before leaving, so it does not keep playing behind the new screen.
        GSYVideoManager.releaseAllVideos();
        switch (index) {
            case 0:
                startActivity(new Intent(mContext, PickActivity.class));
                break;
            case 1:
                startActivity(new Intent(mContext, FisherActivity.class));
                break;
            case 2:
                startActivity(new Intent(mContext, CookingActivity.class));
                break;
            case 3:
                startActivity(new Intent(mContext, SkillsActivity.class));
                break;
            case 4:
                startActivity(new Intent(mContext, VillageActivity.class));
                break;
            case 5:
                startActivity(new Intent(mContext, MinsuActivity.class));
                break;
        }
    }

    /**
     * Builds the collapsed-bar tab row. It uses text titles that grow when selected and shrink
     * when left.
     */
    private void setTabCloseLayout() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(mContext);
                commonPagerTitleView.setContentView(R.layout.simple_pager_title_layout_text);
                final TextView titleText = commonPagerTitleView.findViewById(R.id.tv_title);
                // The unselected text is the bare title. onSelected prefixes "/" and turns it
                // black, and onDeselected restores the bare title in gray.
                titleText.setText(titles[index]);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setText("/" + titles[index]);
                        titleText.setTextColor(getContext().getResources().getColor(R.color.black));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        String text = titles[index];
                        titleText.setText(text);
                        titleText.setTextColor(getContext().getResources().getColor(R.color.gray1));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        // Scales linearly from 1.3 down to 0.95 as the tab is left. For example,
                        // leavePercent 0.5 gives 1.3 - 0.35 * 0.5 = 1.125.
                        titleText.setScaleX(1.3f + (0.95f - 1.3f) * leavePercent);
                        titleText.setScaleY(1.3f + (0.95f - 1.3f) * leavePercent);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        // The mirror of onLeave: from 0.95 up to 1.3 as the tab is entered, so
                        // enterPercent 1 gives 1.3.
                        titleText.setScaleX(0.95f + (1.3f - 0.95f) * enterPercent);
                        titleText.setScaleY(0.95f + (1.3f - 0.95f) * enterPercent);
                    }
                });
                // The same sync as the expanded row, in the opposite order, so either row keeps
                // both selections matched.
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tab_layout_close.onPageSelected(index);
                        tab_layout.onPageSelected(index);
                        goMore(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });

        commonNavigator.setAdjustMode(true);
        tab_layout_close.setNavigator(commonNavigator);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checked for null because the listener is added only once initData has run.
        if (appBar != null) {
            appBar.removeOnOffsetChangedListener(this);
        }
        // Balances the register call in initData.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset runs from 0 (fully expanded) to minus the total scroll range (fully
        // collapsed), so it is made positive first. The two divisions are integer divisions.
        int offset = Math.abs(verticalOffset);
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        float alpha;
        // The top fifth of the range shows the open toolbar and fades the image tabs. With a range
        // of 500, offsets 0 to 100 land here, and offset 100 gives alpha 1 - 100/250 = 0.6.
        if (offset <= totalScrollRange / 5) {
            toolbarOpen.setVisibility(View.VISIBLE);
            toolbarClose.setVisibility(View.GONE);
            alpha = 1 - offset / (float) (totalScrollRange / 2);
            tab_layout.setAlpha(alpha);
        } else {
            toolbarClose.setVisibility(View.VISIBLE);
            toolbarOpen.setVisibility(View.GONE);
            // The collapsed toolbar fades in toward full collapse. With a range of 500, offset 500
            // gives alpha 1 and offset 300 gives 1 - 200/250 = 0.2.
            alpha = 1 - (totalScrollRange - offset) / (float) (totalScrollRange / 2);
            toolbarClose.setAlpha(alpha);
        }
    }

    /**
     * Shared click handler that dispatches on view id. The video-related ids depend on a video
     * having loaded, and their helpers return early otherwise.
     */
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_icon:
                goPersonalPage();
                break;
            case R.id.fb_like:
                addVideoStar();
                break;
            case R.id.ll_video:
                GSYVideoManager.releaseAllVideos();
                startActivity(new Intent(mContext, YoungVideoDetailActivity.class));
                break;
            case R.id.fb_comment:
                showVideoCommentDialog();
                break;
            case R.id.iv_enter:
                startActivity(new Intent(mContext, YouXuanActivity.class));
                break;
            case R.id.fb_deal:
                showDeal();
                break;
            // Logged-out users go to the login screen. Logged-in users open user info with
            // UPDATE_USER_INFO, so the icon is reloaded when it returns OK.
            case R.id.iv_user_icon:
                if (!DataUtil.isLogin()) {
                    startActivity(new Intent(getActivity(), FirstLoginActivity.class));
                } else {
                    startActivityForResult(new Intent(getActivity(), UserInfoActivity.class), UPDATE_USER_INFO);
                }
                break;
            case R.id.add_menu:
                show(add_menu);
                break;
            case R.id.iv_city:
                openCityDialog();
                break;
        }
    }

    /**
     * Opens the personal page of the featured video's author. It does nothing until a video result
     * has set item.
     */
    private void goPersonalPage() {
        if (item == null) {
            return;
        }
        Intent intent = new Intent(mContext, PersonalPageActivity.class);
        intent.putExtra("item", item.userId);
        startActivity(intent);
    }

    /**
     * Opens the library city picker with five hot cities. A pick only logs the city code.
     */
    private void showCityPicker() {
        List<HotCity> hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));
        CityPicker.from(getActivity())
                .enableAnimation(true)
                .setHotCities(hotCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        Logger.d(data.getCode());
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onLocate() {
                    }
                })
                .show();
    }

    /**
     * Creates a new city dialog on each call, shown through the child fragment manager.
     */
    private void openCityDialog() {
        fragment = new CityDialogFragment();
        Bundle arguments = new Bundle();
        fragment.show(getChildFragmentManager(), "");
        // A selection saves the city code and name through DataUtil.
        fragment.setOnDataListener(new CityDialogFragment.OnDataListener() {
            @Override
            public void onDataSelect(CityBean item) {
                Logger.d(item.toString());
                DataUtil.setCityCode(item.code);
                DataUtil.setCityName(item.name);
            }
        });
    }

    /**
     * Shows a bubble popup with its arrow pointing up at the anchor view. A touch inside or
     * outside dismisses it.
     */
    private void show(View view) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_right_top_dialog, null);
        BubbleLinearLayout bubbleLinearLayout = contentView.findViewById(R.id.bubbleLinearLayout);
        TextView tvWrite = contentView.findViewById(R.id.tv_write);
        TextView tvScan = contentView.findViewById(R.id.tv_scan);
        final BubblePopupWindow mPopWindow = new BubblePopupWindow(contentView, bubbleLinearLayout);
        mPopWindow.setCancelOnTouch(true);
        mPopWindow.setCancelOnTouchOutside(true);
        // The listeners are attached after showing. "Write" opens the more window at the same
        // anchor and closes the bubble, while "scan" only closes it.
        mPopWindow.showArrowTo(view, BubbleStyle.ArrowDirection.Up, 5);
        tvWrite.setOnClickListener((View v) -> {
            showMoreWindow(view);
            mPopWindow.dismiss();
        });
        tvScan.setOnClickListener(v -> mPopWindow.dismiss());
    }

    /**
     * The MoreWindow is created and initialized once, then reused on later calls.
     */
    private void showMoreWindow(View view) {
        if (mMoreWindow == null) {
            mMoreWindow = new MoreWindow(getActivity());
            mMoreWindow.init();
        }
        mMoreWindow.showMoreWindow(view, 100);
    }

    /**
     * Requests random articles. The result lands in showHomeArticleResult.
     */
    private void getLookData() {
        homeArticlePresenter.getHomeRandomArticles();
    }

    /**
     * Requests the square page given by pageNum. The result lands in showGetSquareListResult.
     */
    private void getSquareData() {
        homeSquarePresenter.getSquareList(new GetHomeSquareInput(pageNum, "2,4"));
    }

    /**
     * Stores the articles, rebuilds the banner only on a refresh, then advances pageNum and ends
     * the refresh animation through hideProgress.
     */
    @Override
    public void showHomeArticleResult(List<HomeArticleBean> data) {
        this.data = data;
        // 144 is the refresh value set by onRefresh.
        if (loadType == 144) {
            setBanner();
        }
        pageNum++;
        hideProgress();
    }

    /**
     * Rebuilds the banner from data. It does nothing when the banner or data is null.
     */
    private void setBanner() {
        if (banner != null && data != null) {
            views.clear();
            // One page view per article keeps views and data the same length, which setData pairs
            // by index.
            for (HomeArticleBean item : data) {
                views.add(LayoutInflater.from(mContext).inflate(R.layout.layout_home_banner, null));
            }
            banner.setAdapter(new BGABanner.Adapter<View, HomeArticleBean>() {
                @Override
                public void fillBannerItem(BGABanner banner, View itemView, HomeArticleBean model, int position) {
                    ImageView ivPic = itemView.findViewById(R.id.iv_pic);
                    TextView tvYiyan = itemView.findViewById(R.id.tv_scale);
                    TextView tvZhuanyong = itemView.findViewById(R.id.tv_sign);
                    tvYiyan.setTypeface(Typeface.DEFAULT);
                    GlideHelper.loadColorFilterImage(mContext, ivPic, model.getCover(), -0.2f);
                    String title = model.getTitle();
                    tvYiyan.setText(model.getSubtitle());
                    tvZhuanyong.setText(title);
                }
            });
            banner.setData(views, data, null);
            banner.setDelegate(new BGABanner.Delegate<View, HomeArticleBean>() {
                @Override
                public void onBannerItemClick(BGABanner banner, View itemView, HomeArticleBean model, int position) {
                    // position is the banner page index, which matches the index in data because
                    // both lists have the same length.
                    gotoDetail(data.get(position));
                }
            });
        }
    }

    /**
     * Stops playback and opens the article detail, passing the bean as the "item" extra.
     */
    private void gotoDetail(HomeArticleBean item) {
        GSYVideoManager.releaseAllVideos();
        Intent intent = new Intent(mContext, HomeArticleDetailActivity.class);
        intent.putExtra("item", item);
        startActivity(intent);
    }


    /**
     * Maps type codes 1, 2, 4, 6 and 8 to titles 0, 1, 3, 4 and 2. Any other code returns an empty
     * string.
     */
    private String getType() {
        String category = "";
        switch (type) {
            case 1:
                category = titles[0];
                break;
            case 2:
                category = titles[1];
                break;
            case 4:
                category = titles[3];
                break;
            case 6:
                category = titles[4];
                break;
            case 8:
                category = titles[2];
                break;
        }
        return category;
    }


    /**
     * A refresh replaces the feed with loadData. Any other loadType appends the page with
     * insertData.
     */
    @Override
    public void showGetSquareListResult(List<SquareBean> data) {
        if (loadType == 144) {
            squareTypeAdapter.loadData(data);
        } else {
            squareTypeAdapter.insertData(data);
        }
    }

    /**
     * Picks the detail screen from typeSquare 1 to 4. It starts it for result with request code 2,
     * and onActivityResult handles that code by replacing the row at position.
     */
    private void gotoDetail(SquareBean item) {
        GSYVideoManager.releaseAllVideos();
        Intent intent = new Intent();
        intent.putExtra("item", item);
        switch (item.typeSquare) {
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
        // The request code 2 is the literal that onActivityResult checks.
        startActivityForResult(intent, 2);
    }

    /**
     * Opens the bottom dialog for a square item. It uses the activity's fragment manager, unlike
     * the other dialogs here, which use the child manager.
     */
    private void openDialog1(SquareBean item) {
        SquareDialogFragment fragment = new SquareDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("item", item);
        fragment.setArguments(arguments);
        fragment.show(getActivity().getSupportFragmentManager(), "");
    }

    /**
     * Same typeSquare mapping as gotoDetail(SquareBean), but it neither stops the video nor waits
     * for a result, so the row is not updated on return.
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
            case 3:
                intent.setClass(mContext, SquareFeelDetailActivity.class);
                break;
            case 4:
                intent.setClass(mContext, SquareStyleDetailActivity.class);
                break;
        }
        startActivity(intent);
    }

    /**
     * Only marks the mode, so hideProgress ends a load-more instead of a refresh.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadType = 128;
    }

    /**
     * A full reload: every section is requested again from page 1.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadType = 144;
        // pageNum must be reset before getSquareData and getGoodsData, which read it to build
        // their inputs.
        pageNum = 1;
        getLookData();
        getSquareData();
        getGoodsData();
        getVideoData();
        // Stops the current video only if it is playing, because the video request will replace
        // it.
        if (video.isInPlayingState())
            GSYVideoManager.releaseAllVideos();
    }

    /**
     * Requests home goods for the current pageNum. The result lands in showGetHomeGoodsResult.
     */
    private void getGoodsData() {
        goodsPresenter.getHomeGoods(new BasePageInput(pageNum));
    }

    private void getVideoData() {
        VideoInput input = new VideoInput(1);
        youngVideoPresenter.getYoungVideos(input);
    }

    /**
     * Shares a square post using its first image. The img field can hold several URLs separated by
     * commas, so "a.jpg,b.jpg" shares "a.jpg", and null is passed on unchanged.
     */
    private void showShare(SquareBean item) {
        String img = item.img;
        if (img != null && img.contains(",")) {
            img = img.split(",")[0];
        }
        ShareUtils.shareSquare(mContext, item.id, "稻趣广场", item.content, img);
    }

    /**
     * Ends whichever animation loadType says is running, after the base class hides its own
     * progress.
     */
    @Override
    public void hideProgress() {
        super.hideProgress();
        if (loadType == 144) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Handles results for both square and video likes. Square rows were already changed in
     * onLikeClick, so only a video like changes state here.
     */
    @Override
    public void showAddStarResult(String data) {
        // Set before posting so that starChange, which receives this same message, skips the auto
        // refresh once and clears the flag.
        isSelf = true;
        EventBus.getDefault().post(new EventBusAddStarMessage());
        // Flips the video's like state only after the server result, re-enables the button that
        // addVideoStar disabled, and clears the pending type.
        if (addStarType == ADD_STAR) {
            item.likes = item.likes == 0 ? 1 : 0;
            fb_like.setImageResource(item.likes == 0 ? R.drawable.ic_add_star_befor : R.drawable.ic_add_star);
            fb_like.setEnabled(true);
            addStarType = 0;
        }
    }

    /**
     * Forwards the video list to setVideoData.
     */
    @Override
    public void showVideosResult(List<VideoBean> data) {
        setVideoData(data);
    }

    /**
     * Picks one video at random from the result and sets up the player and its labels. A null or
     * empty list leaves the current video and item unchanged.
     */
    private void setVideoData(List<VideoBean> data) {
        if (data != null && data.size() > 0) {
            // nextInt(size) gives an index from 0 to size - 1, so with 3 videos the index is 0, 1
            // or 2.
            int position = new Random().nextInt(data.size());
            item = data.get(position);
            String video1 = item.video;
            video.setUpLazy(video1, true, null, null, item.title);
            video.getBackButton().setVisibility(View.GONE);
            video.getTitleTextView().setVisibility(View.GONE);
            // The fullscreen button is rebound on each result so it always acts on the player set
            // up here.
            video.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    video.startWindowFullscreen(mContext, false, true);
                }
            });
            // 增加全屏拉伸功能
            video.setAutoFullWithSize(true);
            // 音频焦点冲突是否释放
            video.setReleaseWhenLossAudio(false);
            video.setShowFullAnimation(false);
            video.setIsTouchWiget(false);
            // Uses the cover URL when present, otherwise a frame taken from the video itself.
            String cover = item.cover;
            if (!TextUtils.isEmpty(cover)) {
                video.loadCoverImage(cover);
            } else {
                //加载视频某一帧图
                VideoUtils.loadVideoScreenshot(mContext, item.video, video.getmCoverImage(), 0);
            }
            tvUserName.setTypeface(Typeface.DEFAULT);
            tvVideoTitle.setTypeface(Typeface.DEFAULT);
            tvUserName.setText(item.nname);
            tvVideoTitle.setText(item.title);
            tvVideoDes.setText(item.autograph);
            GlideHelper.loadCircleImage(mContext, ivIcon, item.headurl);
            // The icon shows the outlined star while likes is 0 and the filled star otherwise, the
            // same rule showAddStarResult uses.
            fb_like.setImageResource(item.likes == 0 ? R.drawable.ic_add_star_befor : R.drawable.ic_add_star);
        }
    }

    /**
     * Overrides from CommentContract.View. This screen does nothing with comment results.
     */
    @Override
    public void showGetCommentsResult(CommentDataBean data) {

    }

    @Override
    public void showAddCommentResult(String data) {

    }

    @Override
    public void showAddCommentStarResult(String data) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Handles only RESULT_OK returns. Code 2 comes from gotoDetail(SquareBean) and
     * UPDATE_USER_INFO from the user-icon click.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The detail screen returns the edited SquareBean in the "item" extra. It replaces the
            // row saved in position.
            if (requestCode == 2) {
                SquareBean item = (SquareBean) data.getSerializableExtra("item");
                squareTypeAdapter.changeData(position, item);
            } else if (requestCode == UPDATE_USER_INFO) {
                setIcon();
            }
        }
    }

    /**
     * Sends the opposite of the current video like state. For example, likes 0 sends 1, and
     * showAddStarResult later sets likes to 1 and shows the filled star.
     */
    private void addVideoStar() {
        if (item == null) {
            return;
        }
        // Disabled until showAddStarResult runs, so repeated taps cannot send several requests at
        // once.
        fb_like.setEnabled(false);
        addStarType = ADD_STAR;
        // ADD_STAR is set before the request so the result is handled as a video like.
        AddStarInput input = new AddStarInput(item.id, item.likes == 0 ? 1 : 0, 1);
        commentPresenter.addStar(input);
    }

    /**
     * Opens the comment dialog for the featured video, passing its id and type 1.
     */
    private void showVideoCommentDialog() {
        // 创建并显示DilaogFragment
        if (item == null) {
            return;
        }
        CommentDialogFragment fragment = new CommentDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString("item", item.id);
        arguments.putInt("type", 1);
        fragment.setArguments(arguments);
        fragment.show(getChildFragmentManager(), "");
    }


    /**
     * Opens the share dialog with the whole featured VideoBean as the "item" argument.
     */
    private void showDeal() {
        // 创建并显示DilaogFragment
        if (item == null) {
            return;
        }
        ShareDialogFragment fragment = new ShareDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("item", item);
        fragment.setArguments(arguments);
        fragment.show(getChildFragmentManager(), "");
    }


    /**
     * A like made somewhere else reloads the whole page. A like this fragment posted itself is
     * skipped once, through isSelf.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void starChange(EventBusAddStarMessage message) {
        // isSelf is cleared here, so only the next message after showAddStarResult is skipped.
        if (!isSelf) {
            refreshLayout.autoRefresh();
        } else {
            isSelf = false;
        }
    }

    /**
     * Any EventBusMessage reloads the head icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void headChange(EventBusMessage message) {
        setIcon();
    }

    /**
     * Stops all video playback each time the visibility hint changes, both when the fragment is
     * shown and when it is hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Keeps at most four goods and then appends the isMore entry. For example, seven goods give
     * four goods plus "more", and two goods give two plus "more". An empty list leaves the strip
     * as it is.
     */
    @Override
    public void showGetHomeGoodsResult(List<GoodsBean> list) {
        if (!EmptyUtils.isEmptyList(list)) {
            // More than three items means at least four, so subList(0, 4) is always in range.
            if (list.size() > 3) {
                list = list.subList(0, 4);
            }
            // A blank bean with isMore set. The item click opens the goods list when it is tapped.
            GoodsBean item = new GoodsBean();
            item.isMore = true;
            list.add(item);
            homeGoodsAdapter.setNewData(list);
        }
    }

    /**
     * Reads province.json from assets and fills options1, options2 and options3 for the
     * three-column picker in showPickerView. options1 is replaced, while options2 and options3 are
     * appended to.
     */
    private void initJsonData() {
        String jsonData = new GetJsonDataUtil().getJson(mContext, "province.json");//获取assets目录下的json文件数据
        ArrayList<CityBean> jsonBean = parseData(jsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1 = jsonBean;

        // For each province, one list of cities goes into options2 and one list of area lists goes
        // into options3, so the same indices select matching entries across the three levels.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<CityBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<CityBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            // Every city gets an area list with at least one entry, so options3 always has an area
            // column for each city in options2.
            for (int c = 0; c < jsonBean.get(i).children.size(); c++) {//遍历该省份的所有城市
                CityBean cityBean = jsonBean.get(i).children.get(c);
                CityList.add(cityBean);//添加城市
                ArrayList<CityBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //无地区数据时添加一个空项，保持三级选项长度一致
                if (cityBean.name == null || cityBean.children.size() == 0) {
                    City_AreaList.add(new CityBean());
                } else {
                    City_AreaList.addAll(cityBean.children);
                }

                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2.add(CityList);

            /**
             * 添加地区数据
             */
            options3.add(Province_AreaList);
        }
    }

    /**
     * Parses the JSON array into CityBean objects. The TypeToken keeps the generic list type,
     * which Gson would otherwise lose.
     */
    private ArrayList<CityBean> parseData(String result) {//Gson 解析
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<CityBean>>() {
        }.getType();
        ArrayList<CityBean> detail = gson.fromJson(result, type);
        return detail;
    }

    /**
     * Shows a three-column region picker over options1, options2 and options3. On confirm it saves
     * the chosen city's code and the chosen area's name through DataUtil.
     */
    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String code = HomeFragmentV2.this.options2.get(options1).get(options2).code;
                // The code comes from the city level and the name from the area level. For
                // example, picks 0, 2 and 1 read options2[0][2].code and options3[0][2][1].name.
                String name = HomeFragmentV2.this.options3.get(options1).get(options2).get(options3).name;
                Logger.d("code: " + code + " name: " + name);
                DataUtil.setCityCode(code);
                DataUtil.setCityName(name);
            }
        }).setTitleText("城市选择").setSubmitColor(ContextCompat.getColor(mContext, R.color.color_main))
                .setCancelColor(ContextCompat.getColor(mContext, R.color.color_main))
                .setTextColorCenter(ContextCompat.getColor(mContext, R.color.color_main)).build();

        // The three lists must already be filled by initJsonData, or the picker has nothing to
        // show.
        pvOptions.setPicker(options1, options2, options3);
        pvOptions.show();
    }

    /**
     * Overrides from GoodsContract.View. This screen requests only home goods, so this result is
     * ignored.
     */
    @Override
    public void showGetGoodsByTypeResult(List<GoodsBean> data) {

    }
}
