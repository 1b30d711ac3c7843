/*
 * Shows one project's detail page and its comment thread, and lets the user like, share, report,
 * buy or book the project and post comments or replies. The list item passed in the intent
 * supplies the id that two presenters use. HomeProjectDetailPresenter fills the header and detail
 * sections through showHomeProjectDetailResult. CommentPresenter pages comments into an expandable
 * list and carries like and comment requests, with replies to its show callbacks. The scroll
 * listener fades the toolbar and status bar from transparent to white as the page scrolls, and a
 * bottom dialog collects comment text.
 */
package com.example.administrator.dmtest.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.CommentAdapter;
import com.example.administrator.dmtest.adapter.CommentExpandAdapter;
import com.example.administrator.dmtest.adapter.ProjectDetailImgAdapter;
import com.example.administrator.dmtest.base.BaseNotFontsActivity;
import com.example.administrator.dmtest.bean.AddCommentInput;
import com.example.administrator.dmtest.bean.AddStarInput;
import com.example.administrator.dmtest.bean.CommentDataBean;
import com.example.administrator.dmtest.bean.CommentDetailBean;
import com.example.administrator.dmtest.bean.CommentInputBean;
import com.example.administrator.dmtest.bean.HomeProjectBean;
import com.example.administrator.dmtest.bean.HomeProjectDetailBean;
import com.example.administrator.dmtest.mvp.contract.CommentContract;
import com.example.administrator.dmtest.mvp.contract.HomeProjectDetailContract;
import com.example.administrator.dmtest.mvp.model.CommentModel;
import com.example.administrator.dmtest.mvp.model.ProjectModel;
import com.example.administrator.dmtest.mvp.presenter.CommentPresenter;
import com.example.administrator.dmtest.mvp.presenter.HomeProjectDetailPresenter;
import com.example.administrator.dmtest.ui.dialog.PayDialogFragment;
import com.example.administrator.dmtest.uti.DataUtil;
import com.example.administrator.dmtest.uti.GsonUtil;
import com.example.administrator.dmtest.uti.ShareUtils;
import com.example.administrator.dmtest.widget.GradientTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zgg.commonlibrary.bean.ProjectContentBean;
import com.zgg.commonlibrary.bean.ProjectImageBean;
import com.zgg.commonlibrary.glide.GlideHelper;
import com.zgg.commonlibrary.utils.AnimationUtil;
import com.zgg.commonlibrary.utils.ExpandableListViewUtils;
import com.zgg.commonlibrary.utils.HeadZoomScrollView;
import com.zgg.commonlibrary.utils.KeyboardOpenCloseUtil;
import com.zgg.commonlibrary.utils.KeyboardUtil;
import com.zgg.commonlibrary.utils.NestedExpandaleListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Serves as the view for both presenters and as the refresh and load-more listener of
 * refreshLayout, so every callback lands on the main screen state kept below.
 */
public class HomeProjectDetailActivity extends BaseNotFontsActivity implements HomeProjectDetailContract.View,
        CommentContract.View, OnRefreshLoadMoreListener {
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.expandableListView)
    NestedExpandaleListView expandableListView;
    @BindView(R.id.scrollView)
    HeadZoomScrollView scrollView;
    @BindView(R.id.rl)
    Toolbar rl;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content_title)
    TextView tv_content_title;
    @BindView(R.id.tv_des)
    TextView tv_des;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_content2)
    TextView tv_content2;
    @BindView(R.id.tv_content3)
    TextView tv_content3;
    @BindView(R.id.tv_sj_title)
    TextView tv_sj_title;
    @BindView(R.id.btn_buy)
    TextView btn_buy;
    @BindView(R.id.tv_appointment)
    TextView tv_appointment;
    @BindView(R.id.tv_use)
    TextView tv_use;
    @BindView(R.id.tv_no_comment)
    TextView tvNoComment;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.ll_week_use)
    LinearLayout ll_week_use;
    @BindView(R.id.ll_need_appointment)
    LinearLayout ll_need_appointment;
    @BindView(R.id.ll_no_comment)
    LinearLayout ll_no_comment;

    @BindView(R.id.ll_deal)
    LinearLayout ll_deal;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_price)
    GradientTextView tv_price;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.fb_like)
    FloatingActionButton fb_like;
    @BindView(R.id.recyclerView_tygs)
    RecyclerView recyclerView_tygs;
    @BindView(R.id.recyclerView_tyld)
    RecyclerView recyclerView_tyld;
    @BindView(R.id.recyclerView_hjjs)
    RecyclerView recyclerView_hjjs;

    private HomeProjectDetailPresenter homeProjectDetailPresenter;
    private CommentPresenter commentPresenter;
    /**
     * Holds 144 after a refresh and 128 after a load more; it starts at 0, which hideProgress
     * treats like load more.
     */
    private int loadType;
    /**
     * Next comment page to request; reset to 1 on refresh and advanced after each page arrives.
     */
    private int pageNum = 1;
    /**
     * Backs the comment adapter; click listeners index into it by group position, so it must stay
     * the same list the adapter shows.
     */
    private List<CommentDetailBean> commentList = new ArrayList<>();
    private CommentAdapter mAdapter;
    private CommentExpandAdapter adapter;

    Intent intent;
    HomeProjectBean data;
    /**
     * Null until the detail request succeeds; the like, share, buy and message actions check it
     * first.
     */
    private HomeProjectDetailBean beanPageResult;
    /**
     * Set after any successful like toggle so onBackPressed can report RESULT_OK to the caller.
     */
    private boolean isAddStar;

    private String imageUrl;

    public String toUserId, toCid, suppid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_project_detail);
    }

    @Override
    protected void initData() {
        // Starts with a transparent status bar and light icons, because the header image sits
        // under the toolbar until the page scrolls.
        setStatusColor(R.color.trans, false);
        homeProjectDetailPresenter = new HomeProjectDetailPresenter(this, ProjectModel.newInstance());
        addPresenter(homeProjectDetailPresenter);
        commentPresenter = new CommentPresenter(this, CommentModel.newInstance());
        addPresenter(commentPresenter);
        intent = getIntent();
        // Runs before the intent is checked, so the adapter exists even when no item is passed and
        // hideProgress can read its group count.
        initExpandableListView();
          data = (HomeProjectBean) intent.getSerializableExtra("item");
        // Returning here also skips the refresh listener setup below, so no comments are ever
        // requested without an item.
        if (data == null) {
            return;
        }
        homeProjectDetailPresenter.getHomeProjectDetail(data.id);
        suppid=data.shopId+"";
        // Makes the header image the view that the scroll view zooms.
        scrollView.setZoomView(iv_pic);

        // Items that need a reservation turn the buy button into a booking button with its own
        // background; the click still opens the same pay dialog.
        if (data.isReservation == 1) {
            btn_buy.setText("预  约");
            btn_buy.setBackground(getDrawable(R.drawable.gm_appointment_layout_bg));
        }

        // Load more stays off until a page comes back non-empty.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Triggers onRefresh, which loads comment page 1.
        refreshLayout.autoRefresh();
        tv_appointment.setTypeface(Typeface.DEFAULT);
        tv_use.setTypeface(Typeface.DEFAULT);
        tv_address.setTypeface(Typeface.DEFAULT);
        tv_phone.setTypeface(Typeface.DEFAULT);
        tvNew.setTypeface(Typeface.DEFAULT);

        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // From 100 px down the toolbar is opaque white with dark status icons. Below that,
                // scrolling down sets alpha to scrollY / 100 * 255, so scrollY 50 gives alpha 127.
                if (scrollY >= 100) {
                    rl.setBackgroundColor(getResources().getColor(R.color.white));
                    setStatusColor(R.color.white, true);
                } else if (scrollY > oldScrollY) {
                    int color = Color.argb((int) (scrollY * 1.0f / 100 * 255), 255, 255, 255);
                    rl.setBackgroundColor(color);
                    statusBarColor(color);
                }
                // Scrolling up slides ll_deal back into place; scrolling down, or a call with no
                // vertical change, moves it off to the right.
                if (scrollY < oldScrollY) {
                    AnimationUtil.with().rightMoveToViewLocation(ll_deal, 500);
                } else {
                    AnimationUtil.with().moveToViewRight(ll_deal, 500);
                }
                // Checked last so that reaching the top always restores the transparent look, even
                // after the fade branch ran.
                if (scrollY == 0) {
                    rl.setBackgroundColor(getResources().getColor(R.color.trans));
                    setStatusColor(R.color.trans, false);
                }
            }
        });

        // While the keyboard is up the comment dialog cannot be cancelled, so an outside tap does
        // not close it mid-typing; cancelling is allowed again once the keyboard hides.
        new KeyboardOpenCloseUtil(this).setOnKeyboardChangeListener(new KeyboardOpenCloseUtil.KeyboardChangeListener() {
            @Override
            public void onKeyboardShow(int keyboardHeight) {
                if (alertDialog != null)
                    alertDialog.setCancelable(false);
            }

            @Override
            public void onKeyboardHide() {
                if (alertDialog != null)
                    alertDialog.setCancelable(true);
            }
        });
    }

    /**
     * Sets the raw status bar color for the in-between fade steps. On API 21 and later the layout
     * flags let content draw under the status bar; older versions are left unchanged.
     */
    protected void statusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(color);
        }
    }

    /**
     * Applies a status bar color and icon shade through ImmersionBar, then calls the library's
     * title bar top margin helper on the toolbar rl.
     */
    private void setStatusColor(int color, boolean isDark) {
        ImmersionBar.with(this)
                .statusBarColor(color)
                .statusBarDarkFont(isDark)
                .init();
        ImmersionBar.setTitleBarMarginTop(this, rl);
    }

    @Override
    public void showHomeProjectDetailResult(HomeProjectDetailBean bean) {
        beanPageResult = bean;
        HomeProjectDetailBean.ProductImageBean productImage;
        List<HomeProjectDetailBean.ProductInfosBean> productInfos;
        HomeProjectDetailBean.ShopInfoBean shopInfo;
        // A failed load leaves beanPageResult null, so the actions guarded by a null check stay
        // inert.
        if (beanPageResult == null) {
            showToast("数据请求失败");
            return;
        }
        tv_title.setText(beanPageResult.name);
        tv_title.setTypeface(Typeface.DEFAULT);
        tv_des.setTypeface(Typeface.DEFAULT);

        productInfos = beanPageResult.productInfos;
        productImage = beanPageResult.productImage;
        shopInfo = beanPageResult.shopInfo;
        tv_content_title.setText("-" + beanPageResult.descriptions + "-");
        // The description field holds JSON that GsonUtil splits into three text blocks, one for
        // each content view.
        ProjectContentBean proDes = GsonUtil.getProDes(productImage.description);
        tv_content.setText(proDes.description1);
        tv_content2.setText(proDes.description2);
        tv_content3.setText(proDes.description3);
        tv_sj_title.setText(shopInfo.shopName);

        // Price comes from the first product entry only; with no entries the price view keeps its
        // layout text.
        if (productInfos != null && productInfos.size() > 0) {
            tv_price.setText("￥" + productInfos.get(0).platPrice);
        }

        // picUrl is parsed into three image groups, each a comma-separated URL string; img2, img3
        // and img1 fill the three lists in that order, and a missing group leaves its list without
        // an adapter.
        ProjectImageBean proImg = GsonUtil.getProImg(productImage.picUrl);
        if (proImg.img2 != null) setImgAdapter(recyclerView_tygs, proImg.img2);

        if (proImg.img3 != null) setImgAdapter(recyclerView_tyld, proImg.img3);

        if (proImg.img1 != null) setImgAdapter(recyclerView_hjjs, proImg.img1);

        imageUrl = productImage.imageUrl;
        // Only the first URL is used for the header, for example "a.jpg,b.jpg" gives "a.jpg". The
        // same value is later passed to share.
        if (imageUrl.contains(",")) {
            imageUrl = imageUrl.split(",")[0];
        }
        GlideHelper.loadImage(mContext, iv_pic, imageUrl);

        ll_week_use.setVisibility(beanPageResult.isRealName == 1 ? View.VISIBLE : View.GONE);
        ll_need_appointment.setVisibility(beanPageResult.isReservation == 1 ? View.VISIBLE : View.GONE);
        tv_phone.setText(shopInfo.phone);
        tv_address.setText((shopInfo.address));
        // Sets the like button icon from isCollection now that the bean is known.
        showStar();
    }

    /**
     * Lays images out vertically. "a,b" becomes a two-item list and "a" a one-item list.
     */
    private void setImgAdapter(RecyclerView recyclerView, String s) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        if (s.contains(",")) {
            recyclerView.setAdapter(new ProjectDetailImgAdapter(Arrays.asList(s.split(",")
            )));
        } else {
            List<String> list = new ArrayList<>();
            list.add(s);
            recyclerView.setAdapter(new ProjectDetailImgAdapter(list));
        }
    }

    @Override
    public void showAddStarResult(String result) {
        // Re-enables the like button that addStar disabled while the request was in flight.
        fb_like.setEnabled(true);
        isAddStar = true;
        // Flips the local state to match the toggle: 1 becomes 0 and 0 becomes 1; the toast and
        // icon then follow the new value.
        beanPageResult.isCollection = beanPageResult.isCollection == 1 ? 0 : 1;
        showToast(beanPageResult.isCollection == 1 ? "点赞成功" : "已取消点赞");
        showStar();
    }

    private void showStar() {
        fb_like.setImageDrawable(beanPageResult.isCollection == 1 ? mContext.getDrawable(R.drawable.ic_add_star) : mContext.getDrawable(R.drawable.ic_add_star_befor));
    }

    @OnClick({R.id.iv_back, R.id.iv_alert, R.id.btn_collect, R.id.btn_buy, R.id.fb_like, R.id.fb_message})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_collect:
                share();
                break;
            case R.id.btn_buy:
                showBuyDialog();
                break;
            case R.id.fb_like:
                addStar();
                break;
            case R.id.iv_alert:
                startActivity(new Intent(mContext,ReportActivity.class));
                break;
            case R.id.fb_message:
                if (beanPageResult != null)
                    showEditCommentDialog(new AddCommentInput(beanPageResult.id, "", 6), null);
                break;
        }
    }

    private void addStar() {
        // Disabling first keeps repeated taps from sending several toggles before
        // showAddStarResult runs.
        fb_like.setEnabled(false);
        if (beanPageResult == null) return;
        // Asks for the opposite of the current state: isCollection 0 sends 1, and any other value
        // sends 0.
        AddStarInput input = new AddStarInput(beanPageResult.id, beanPageResult.isCollection == 0 ? 1 : 0,1,6);
        commentPresenter.addStar(input);

    }

    private void share() {
        if (beanPageResult != null)
            ShareUtils.shareProject(mContext, beanPageResult.id, beanPageResult.name, beanPageResult.descriptions,imageUrl);

    }

    private void showBuyDialog() {
        if (beanPageResult != null) {
            PayDialogFragment dialogFragment = new PayDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("item", beanPageResult);
            // limitTime is taken from the list item in the intent and copied onto the detail bean
            // that the pay dialog receives.
            beanPageResult.limitTime = data.limitTime;
            dialogFragment.setArguments(bundle);
            dialogFragment.show(getSupportFragmentManager(), "");
        }
    }


    @Override
    public void onBackPressed() {
        // Tells the caller that the like state changed, so it can update its own list.
        if (isAddStar)
            setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // 128: load more
        loadType = 128;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // 144: refresh
        loadType = 144;
        // A refresh always restarts at page 1.
        pageNum = 1;
        getData();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // The empty-comment layout shows only when the adapter has no groups.
        ll_no_comment.setVisibility(adapter.getGroupCount() > 0 ? View.GONE : View.VISIBLE);
        // Ends whichever spinner the current request started, as recorded in loadType.
        if (loadType == 144) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }

    }

    private void getData() {
        // Requests the current pageNum for the item passed in the intent.
        CommentInputBean bean = new CommentInputBean(pageNum, 6, data.id);
        commentPresenter.getComments(bean);
    }

    /**
     * Expands every group so replies show without a tap.
     */
    private void expandableListView() {
        for (int i = 0; i < commentList.size(); i++) {
            expandableListView.expandGroup(i);
        }
    }

    @Override
    public void showGetCommentsResult(CommentDataBean result) {
        List<CommentDetailBean> videoCommentsVos = result.getVideoCommentsVos();
        // A refresh replaces commentList with the returned list and hands the same list to the
        // adapter. Load more appends the page through the adapter to that same list, so group
        // positions in the click listeners keep matching commentList.
        if (loadType == 144) {
            commentList = videoCommentsVos;
            adapter.setNewData(commentList);
        } else {
            adapter.addData(videoCommentsVos);
        }

        // After a refresh returns page 1 this becomes 2, so the next load more asks for page 2.
        pageNum++;
        // An empty page disables load more, which ends paging until the next refresh.
        refreshLayout.setEnableLoadMore(!videoCommentsVos.isEmpty());
        hideProgress();
        if (!videoCommentsVos.isEmpty())
            expandableListView();
    }

    @Override
    public void showAddCommentResult(String result) {
        showToast("评论成功");
        // Reloads from page 1 so the new comment appears in the list.
        refreshLayout.autoRefresh();
    }

    private void initExpandableListView() {
        expandableListView.setGroupIndicator(null);
        adapter = new CommentExpandAdapter(mContext, commentList);
        expandableListView.setAdapter(adapter);
        expandableListView();
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true below consumes the click, so a tap opens the reply dialog and
                // never collapses the group.
                boolean groupExpanded = parent.isGroupExpanded(groupPosition);
                Logger.d("onGroupClick: 当前的评论id>>>" + commentList.get(groupPosition).id);
                showReplyDialog(groupPosition);

                return true;
            }
        });
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Returning false leaves the child click to the list's default handling after the
                // dialog opens.
                showReplyDialog(groupPosition, childPosition);
                return false;
            }
        });
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // 得到每个child itemView 设置高度
                ExpandableListViewUtils.setChildViewHeight(expandableListView, groupPosition, true);
                ExpandableListViewUtils.setGroupViewHeight(expandableListView);
            }
        });
        adapter.setOnDealListener(new CommentExpandAdapter.OnDealListener() {
            @Override
            public void onLikeClick(int position) {
                // Likes a comment with the same inverse rule as the project like: 0 sends 1, and
                // anything else sends 0.
                CommentDetailBean bean = commentList.get(position);
                AddStarInput input = new AddStarInput(bean.videoId, bean.id, bean.isCollection == 0 ? 1 : 0,6);
                commentPresenter.addStar(input);
            }

            @Override
            public void onHeadClick(String userId) {
                // Opens the author's profile, passing the user id under the "item" key.
                Intent intent=new Intent(mContext,PersonalPageActivity.class);
                intent.putExtra("item", userId);
                startActivity(intent);
            }
        });
    }

    private void showReplyDialog(int position) {

        CommentDetailBean bean = commentList.get(position);
        //判断当前评论是否是自己发的
        String userId = DataUtil.getUserId();
        // Tapping your own comment does nothing; you cannot reply to yourself.
        if (userId.equals(bean.userId)) return;
        // The reply keeps the comment's video id, targets its author, attaches to its id and names
        // the author in the hint.
        showEditCommentDialog(new AddCommentInput(bean.videoId, bean.userId, bean.id, 6), bean.userName);
    }

    /**
     * A reply to a child comment targets the child's author but is attached to the parent
     * comment's id. The hint names the child's author.
     */
    private void showReplyDialog(int groupPosition, int childPosition) {
        CommentDetailBean bean = commentList.get(groupPosition);
        CommentDetailBean beanSub = commentList.get(groupPosition).getChildComments().get(childPosition);
        String userId = DataUtil.getUserId();
        // As with groups, no dialog opens when the child comment is your own.
        if (userId.equals(beanSub.userId)) return;
        showEditCommentDialog(new AddCommentInput(bean.videoId, beanSub.userId, bean.id, 6), beanSub.userName);
    }

    /**
     * Holds only the newest comment dialog; the keyboard listener and send button act on whatever
     * this points to.
     */
    private AlertDialog alertDialog;

    /**
     * 显示回复评论框
     */
    private void showEditCommentDialog(AddCommentInput input, String replyName) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_comment, null);
        EditText et_comment = view.findViewById(R.id.et_content);
        Button btb_send = view.findViewById(R.id.btb_send);
        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Send is enabled only while the trimmed text is non-empty, so input of only
                // spaces keeps it disabled.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    btb_send.setEnabled(true);
                    btb_send.setBackgroundResource(R.drawable.comment_btn_able_bg);
                } else {
                    btb_send.setBackgroundResource(R.drawable.comment_btn_disable_bg);
                    btb_send.setEnabled(false);
                }
            }
        });
        if (!TextUtils.isEmpty(replyName)) {
            et_comment.setHint("回复@" + replyName);
        }
        // Sends the text as typed, without trimming, then closes the keyboard and the dialog.
        btb_send.setOnClickListener(v -> {
            String s = et_comment.getText().toString();
            input.setContent(s);
            addComment(input);
            KeyboardUtil.closeKeyboard(alertDialog);
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        });
        // A new dialog and view are built on every call and replace the previous field value.
        alertDialog = new AlertDialog.Builder(mContext)
                .setView(view)
                .create();
        alertDialog.show();
        KeyboardUtil.openKeyboard(mContext, et_comment);

        // Window attributes are set after show, making the dialog a full-width white bar at the
        // bottom of the screen with no padding.
        Window window = alertDialog.getWindow();
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        attributes.horizontalMargin = 0f;
        window.setAttributes(attributes);
        window.getDecorView().setBackgroundColor(Color.WHITE);

    }


    private void addComment(AddCommentInput input) {
        // Every comment is sent with type 6 here, whatever type the input was built with.
        input.setType(6);
        commentPresenter.addComment(input);
    }

    /**
     * The screen stays unchanged when this result arrives.
     */
    @Override
    public void showAddCommentStarResult(String result) {

    }
}
