/*
 * Home-screen fragment that shows, for one category type, a banner of articles, a flipping marquee
 * of entries and a two-column grid of square items, each filled by one of several presenters that
 * call back into the matching View methods below. A pull-to-refresh resets pageNum to 1 and sends
 * three requests: marquee entries, square list and banner articles. Each result handler updates
 * its widget; the banner and project handlers also advance pageNum and call hideProgress, which
 * ends the refresh or load-more animation according to loadType. Loading starts lazily: lazyLoad
 * triggers the first refresh only once the view is prepared and visible and nothing has loaded
 * yet.
 */
package com.example.administrator.dmtest.ui.fragment.home;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.SquareTypeAdapter;
import com.example.administrator.dmtest.base.BaseInputBean;
import com.example.administrator.dmtest.base.BaseLazyFragment;
import com.example.administrator.dmtest.base.PageResult;
import com.example.administrator.dmtest.bean.AddResult;
import com.example.administrator.dmtest.bean.ArticleDetailBean;
import com.example.administrator.dmtest.bean.ArticleIdInput;
import com.example.administrator.dmtest.bean.HomeMoreInputBean;
import com.example.administrator.dmtest.bean.HomeMoreResultBean;
import com.example.administrator.dmtest.bean.HomeProjectBean;
import com.example.administrator.dmtest.bean.HomeProjectInput;
import com.example.administrator.dmtest.bean.SquareBean;
import com.example.administrator.dmtest.mvp.contract.HomeMoreContract;
import com.example.administrator.dmtest.mvp.contract.HomeProjectContract;
import com.example.administrator.dmtest.mvp.contract.HomeSquareContract;
import com.example.administrator.dmtest.mvp.contract.SquareContract;
import com.example.administrator.dmtest.mvp.contract.ZoneArticleContract;
import com.example.administrator.dmtest.mvp.model.ArticleModel;
import com.example.administrator.dmtest.mvp.model.ProjectModel;
import com.example.administrator.dmtest.mvp.model.SquareModel;
import com.example.administrator.dmtest.mvp.presenter.HomeMorePresenter;
import com.example.administrator.dmtest.mvp.presenter.HomeProjectPresenter;
import com.example.administrator.dmtest.mvp.presenter.HomeSquarePresenter;
import com.example.administrator.dmtest.mvp.presenter.SquarePresenter;
import com.example.administrator.dmtest.mvp.presenter.ZoneArticlePresenter;
import com.example.administrator.dmtest.ui.activity.HomeMoreActivity;
import com.example.administrator.dmtest.ui.activity.HomeMoreDetailActivity;
import com.example.administrator.dmtest.ui.activity.HomeProjectDetailActivity;
import com.example.administrator.dmtest.ui.activity.SkillsActivity;
import com.example.administrator.dmtest.ui.activity.SweetArticleWebActivity;
import com.example.administrator.dmtest.uti.DataUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sunsky.marqueeview.MarqueeView;
import com.zgg.commonlibrary.base.BasePageInput;
import com.zgg.commonlibrary.bean.ProjectTypeBean;
import com.zgg.commonlibrary.glide.GlideHelper;
import com.zgg.commonlibrary.utils.ColorTextUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Des:首页民宿界面
 */

public class HomeProjectV2Fragment extends BaseLazyFragment implements OnRefreshLoadMoreListener, HomeProjectContract.View, ZoneArticleContract.View, HomeMoreContract.View, HomeSquareContract.View, SquareContract.View {
    public static final String TAG = HomeProjectV2Fragment.class.getName();
    /**
     * View fields are package-private and unassigned here because
     * HomeProjectV2Fragment_ViewBinding writes them from the inflated layout; they are null before
     * binding and after unbind.
     */
    TextView tv_title;
    TextView tv_des;
    BGABanner banner;
    SmartRefreshLayout refreshLayout;
    MarqueeView marquee;
    private ZoneArticlePresenter zoneArticlePresenter;
    private HomeProjectPresenter homeProjectPresenter;
    private HomeMorePresenter homeMorePresenter;
    /**
     * Page counter shared by every request this fragment sends; onRefresh resets it to 1 and the
     * banner and project result handlers increment it, so after a refresh whose article result
     * arrives the next request asks for page 2.
     */
    private int pageNum = 1;
    /**
     * Category code read from the arguments in onCreate; it is sent with the marquee and project
     * requests, chooses the label in getType and is passed on by gotoMore.
     */
    private int type;
    private HomeSquarePresenter homeSquarePresenter;
    private SquarePresenter squarePresenter;
    RecyclerView recyclerView;
    private SquareTypeAdapter squareTypeAdapter;
    /**
     * Marquee rows built by showHomeMoreResult; cleared on every result so rows do not pile up
     * across refreshes.
     */
    private List<View> moreViews = new ArrayList<>();
    /**
     * Banner articles from the last showZoneArticleByIdResult; setBanner does nothing while this
     * is null, and banner clicks index into it.
     */
    private List<ArticleDetailBean> data;
    /**
     * One inflated banner item view per article in data, rebuilt by setBanner.
     */
    private List<View> views = new ArrayList<>();
    /**
     * Labels from R.array.home_title, loaded in initData; getType indexes it, so it must be loaded
     * before any marquee result arrives.
     */
    private String[] titles;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home_project2, container, false);
        return view;
    }

    /**
     * This is the only place the type argument is supplied; onCreate reads it back, so a fragment
     * made with the bare constructor has null arguments and onCreate throws a
     * NullPointerException.
     */
    public static HomeProjectV2Fragment newInstance(int type) {
        HomeProjectV2Fragment fragment = new HomeProjectV2Fragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        type = arguments.getInt("type");
    }

    @Override
    protected void initData() {
        titles = getResources().getStringArray(R.array.home_title);
        // Each presenter gets this fragment as its view and is registered through addPresenter;
        // two of them share ProjectModel and two share SquareModel.
        homeProjectPresenter = new HomeProjectPresenter(this, ProjectModel.newInstance());
        addPresenter(homeProjectPresenter);
        zoneArticlePresenter = new ZoneArticlePresenter(this, ArticleModel.newInstance());
        addPresenter(zoneArticlePresenter);
        homeMorePresenter = new HomeMorePresenter(this, ProjectModel.newInstance());
        addPresenter(homeMorePresenter);
        homeSquarePresenter = new HomeSquarePresenter(this, SquareModel.newInstance());
        addPresenter(homeSquarePresenter);
        squarePresenter = new SquarePresenter(this, SquareModel.newInstance());
        addPresenter(squarePresenter);
        recyclerView.setHasFixedSize(true);
        // Two-column vertical staggered grid, starting with an empty adapter that
        // showGetSquareListResult fills.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        squareTypeAdapter = new SquareTypeAdapter(mContext, new ArrayList<>());
        recyclerView.setAdapter(squareTypeAdapter);
        // isPrepared is set just before lazyLoad because its guard returns early while it is
        // false.
        isPrepared = true;
        lazyLoad();
        // Load-more is switched off, so the layout offers pull-to-refresh only unless it is
        // enabled again.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // tv_more is looked up inside refreshLayout, so it must be a descendant of that layout or
        // findViewById returns null; a click opens HomeMoreActivity via gotoMore.
        refreshLayout.findViewById(R.id.tv_more).setOnClickListener(v -> gotoMore());
    }


    private void getMoreData(){
        // Marquee request: city code from DataUtil, with type and pageNum both sent as strings,
        // e.g. type 2 on page 1 sends "2" and "1".
        HomeMoreInputBean bean = new HomeMoreInputBean(DataUtil.getCityCode(), String.valueOf(this.type), String.valueOf(pageNum));
        BaseInputBean<HomeMoreInputBean> baseInputBean = new BaseInputBean<>(bean);
        homeMorePresenter.getHomeMore(baseInputBean);
    }

    private void getLookData(){
        // Requests the banner articles for the current pageNum; the answer comes back in
        // showZoneArticleByIdResult.
        ArticleIdInput input = new ArticleIdInput(pageNum, 1);
        zoneArticlePresenter.getZoneArticleById(input);
    }

    private void getSquareData() {
        // The answer arrives in showGetSquareListResult, which replaces or appends grid items
        // depending on loadType.
        squarePresenter.getSquareList(new BasePageInput(pageNum));
    }

    /**
     * Rebuilds the banner from data: one item view per article, an adapter that fills each view, a
     * click delegate that opens the tapped article, and a page-change listener with empty
     * callbacks. Returns without change while the banner is unbound or no articles have arrived.
     */
    private void setBanner(){
        if (banner == null||data==null){
            return;
        }
        // Cleared first so repeated calls keep exactly one view per article; setData pairs views
        // and articles by position.
        views.clear();
        for (ArticleDetailBean bean:data) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_home_banner, null);
            views.add(view);
        }
        banner.setAdapter(new BGABanner.Adapter<View, ArticleDetailBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, ArticleDetailBean articleDetailBean, int position) {
                ImageView iv_pic = (ImageView) itemView.findViewById(R.id.iv_pic);
                ImageView iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
                TextView tv_scale = (TextView) itemView.findViewById(R.id.tv_scale);
                TextView tv_sign = (TextView) itemView.findViewById(R.id.tv_sign);
                tv_scale.setTypeface(Typeface.DEFAULT);
                GlideHelper.loadImage(mContext,iv_pic,articleDetailBean.cover);
                tv_sign.setText(articleDetailBean.autograph);
                GlideHelper.loadCircleImage(mContext,iv_icon,articleDetailBean.head_Img_url);
                String title = articleDetailBean.title;
                // Without a title the images and signature are still set, but the caption text is
                // left unset.
                if (title==null){
                    return;
                }
                // Breaks the title into lines at the first kind of separator found, checking the
                // full-width comma, then the full-width full stop, then the full-width question
                // mark. Each piece but the last gets its separator and a newline back, so "A，B，C"
                // becomes "A，\nB，\nC". String.split drops trailing empty pieces, so a title ending
                // in a separator loses that final separator.
                if (title.contains("，")){
                    StringBuilder stringBuilder = new StringBuilder();
                    String[] split = title.split("，");
                    for (int i = 0; i < split.length; i++) {
                        if (i==split.length-1){
                            stringBuilder.append(split[i]);
                        }else {
                            stringBuilder.append(split[i]);
                            stringBuilder.append("，");
                            stringBuilder.append("\n");
                        }
                    }
                    tv_scale.setText(stringBuilder);
                }else if (title.contains("。")){
                    StringBuilder stringBuilder = new StringBuilder();
                    String[] split = title.split("。");
                    for (int i = 0; i < split.length; i++) {
                        if (i==split.length-1){
                            stringBuilder.append(split[i]);
                        }else {
                            stringBuilder.append(split[i]);
                            stringBuilder.append("。");
                            stringBuilder.append("\n");
                        }
                    }
                    tv_scale.setText(stringBuilder);

                }else if (title.contains("？")){
                    StringBuilder stringBuilder = new StringBuilder();
                    String[] split = title.split("？");
                    for (int i = 0; i < split.length; i++) {
                        if (i==split.length-1){
                            stringBuilder.append(split[i]);
                        }else {
                            stringBuilder.append(split[i]);
                            stringBuilder.append("？");
                            stringBuilder.append("\n");
                        }
                    }
                    tv_scale.setText(stringBuilder);

                }else {
                    // With no separator the title is shown on one line as is.
                    tv_scale.setText(title);
                }
            }
        });
        banner.setData(views,data, null);
        // The lambda reads the data field at click time, so a tap uses the list from the latest
        // showZoneArticleByIdResult with the banner position as index.
        banner.setDelegate((banner, itemView, model, position) -> {
            gotoArticleDetail(data.get(position));
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void setText(String title) {
    }

    /**
     * Opens SweetArticleWebActivity with the article passed as a Serializable extra under the key
     * "item".
     */
    private void gotoArticleDetail(ArticleDetailBean item){
        Intent intent = new Intent(mContext, SweetArticleWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", item);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Opens SkillsActivity only for type 4; any other type does nothing.
     */
    private void goMore() {
        if (type==4){
            startActivity(new Intent(mContext, SkillsActivity.class));
        }
    }

    /**
     * Passes the project bean to HomeProjectDetailActivity as a Serializable extra under "item".
     */
    private void gotoDetail(HomeProjectBean bean) {
        Intent intent = new Intent(getActivity(), HomeProjectDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", bean);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showHomeMoreResult(PageResult<HomeMoreResultBean> data) {
        List<HomeMoreResultBean> list = data.getData();
        moreViews.clear();
        for (HomeMoreResultBean bean:list) {
            LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_go, null);
            TextView tv_name = (TextView) linearLayout.findViewById(R.id.tv_name);
            TextView tv_type = (TextView) linearLayout.findViewById(R.id.tv_type);
            tv_name.setTypeface(Typeface.DEFAULT);
            tv_type.setTypeface(Typeface.DEFAULT);
            ColorTextUtil.setColorText(mContext,tv_name);
            tv_name.setText(bean.getSname());
            tv_type.setText(DataUtil.getCityName()+" "+getType());
            moreViews.add(linearLayout);
        }
        marquee.setViews(moreViews);
        marquee.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Intent intent = new Intent(mContext, HomeMoreDetailActivity.class);
                // The list captured here belongs to this result, so clicks match the rows just
                // built; the cast requires the item to be Serializable at run time.
                intent.putExtra("item", (Serializable) list.get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * Maps type codes to titles indexes: 1 to 0, 2 to 1, 8 to 2, 4 to 3 and 6 to 4; any other code
     * gives an empty label. Type 6 needs the array to hold at least five entries.
     */
    private String getType() {
        switch (this.type){
            case 1:
                return titles[0];
            case 2:
                return titles[1];
            case 4:
                return titles[3];
            case 6:
                return titles[4];
            case 8:
                return titles[2];
            default:
                return "";

        }
    }

    @Override
    public void showHomeProjectResult(List<HomeProjectBean> data) {
        mHasLoadedOnce = true;
        setBanner();
        pageNum++;
        hideProgress();
    }
    @Override
    public void showZoneArticleByIdResult(List<ArticleDetailBean> data) {
        mHasLoadedOnce = true;
        this.data = data;
        setBanner();
        pageNum++;
        hideProgress();
    }
    @Override
    public void onResume() {
        super.onResume();
        marquee.startFlipping();
    }

    @Override
    public void onPause() {
        super.onPause();
        marquee.stopFlipping();
    }

    private void gotoMore() {
        Intent intent = new Intent(mContext, HomeMoreActivity.class);
        intent.putExtra("type",type);
        startActivity(intent);
    }

    // 128 = load more, 144 = refresh
    private int loadType;

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        loadType = 128;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        loadType = 144;
        pageNum = 1;
        getMoreData();
        getSquareData();
        getLookData();
    }

    private void getData() {
        // Project request for the current page and type; its reply is handled in
        // showHomeProjectResult.
        HomeProjectInput input = new HomeProjectInput(pageNum, type);
        homeProjectPresenter.getHomeProjects(input);
    }

    @Override
    public void showGetMySquareListResult(List<SquareBean> data) {

    }

    @Override
    public void showMinsuProjectResult(List<HomeProjectBean> data) {

    }

    @Override
    public void showProjectTypeResult(List<ProjectTypeBean> data) {

    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        if (loadType==144){
            refreshLayout.finishRefresh();
        }else{
            refreshLayout.finishLoadMore();

        }
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        refreshLayout.autoRefresh();
    }

    @Override
    public void showAddSquareResult(AddResult data) {

    }

    @Override
    public void showGetSquareListResult(List<SquareBean> data) {
        if (loadType==144){
            squareTypeAdapter.loadData(data);
        }else {
            squareTypeAdapter.insertData(data);
        }
    }


}
