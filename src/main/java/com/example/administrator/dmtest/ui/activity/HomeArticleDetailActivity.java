/*
 * Shows one article passed in the intent under "item": a header with cover, title, subtitle and a
 * background chosen from the article type, five content sections in a RecyclerView, and a footer
 * holding a like button, a report/share popup and a paged comment list. Comment and like requests
 * go through CommentPresenter, and the results come back through the CommentContract.View
 * callbacks, which update the adapters and the refresh control. Those callbacks share pageNum and
 * loadType with getDatas: 144 means replace the list and finish a refresh, any other value means
 * append and finish a load-more. initData must create the presenter before the footer is built,
 * and the article must be present, because getData and the footer read it without a null check.
 */
package com.example.administrator.dmtest.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.cpiz.android.bubbleview.BubbleLinearLayout;
import com.cpiz.android.bubbleview.BubblePopupWindow;
import com.cpiz.android.bubbleview.BubbleStyle;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.CommentExpandAdapter;
import com.example.administrator.dmtest.adapter.HomeArticleAdapter;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.bean.AddCommentInput;
import com.example.administrator.dmtest.bean.AddStarInput;
import com.example.administrator.dmtest.bean.CommentDataBean;
import com.example.administrator.dmtest.bean.CommentDetailBean;
import com.example.administrator.dmtest.bean.CommentInputBean;
import com.example.administrator.dmtest.bean.EventBusAddStarMessage;
import com.example.administrator.dmtest.bean.HomeArticleBean;
import com.example.administrator.dmtest.bean.HomeArticleDetailBean;
import com.example.administrator.dmtest.mvp.contract.CommentContract;
import com.example.administrator.dmtest.mvp.model.CommentModel;
import com.example.administrator.dmtest.mvp.presenter.CommentPresenter;
import com.example.administrator.dmtest.uti.DataUtil;
import com.example.administrator.dmtest.uti.ShareUtils;
import com.jaren.lib.view.LikeView;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zgg.commonlibrary.glide.GlideHelper;
import com.zgg.commonlibrary.utils.DensityUtils;
import com.zgg.commonlibrary.utils.ExpandableListViewUtils;
import com.zgg.commonlibrary.utils.KeyboardOpenCloseUtil;
import com.zgg.commonlibrary.utils.KeyboardUtil;
import com.zgg.commonlibrary.utils.NestedExpandaleListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 村宣的文字详情
 */
public class HomeArticleDetailActivity extends BaseActivity implements CommentContract.View {

    /**
     * Set from the content view by the binding class and set back to null by its unbind.
     */
    RecyclerView recyclerView;
    RelativeLayout rlBig;
    TextView tvTitle;
    TextView tvDes;
    AppBarLayout appBar;
    ImageView ivPic;
    ImageView ivBg;

    //文章内容的头部作为每个界面的类型
    private HomeArticleAdapter adapter;

    /**
     * Read by almost every method below; showAddStarResult also writes the new like count back
     * into it.
     */
    private HomeArticleBean item;

    /**
     * Found in the footer layout and shown only while the comment adapter has no groups.
     */
    LinearLayout ll_no_comment;
    NestedExpandaleListView expandableListView;
    private CommentExpandAdapter commentExpandAdapter;
    /**
     * 评论的一级数据源
     */
    private List<CommentDetailBean> commentList = new ArrayList<>();
    /**
     * Registered with addPresenter; every request result returns through one of this class's View
     * callbacks.
     */
    private CommentPresenter commentPresenter;
    /**
     * 下拉刷新控件
     */
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the most recent comment dialog, replaced on each showEditCommentDialog call; the
     * keyboard listener and the send button both act on it.
     */
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_article);
    }

    @Override
    protected void initData() {
        // Created first because the footer's click listeners and getDatas all call into it.
        commentPresenter = new CommentPresenter(this, CommentModel.newInstance());
        addPresenter(commentPresenter);

        // Null if the extra is missing, yet getData on the next lines dereferences it, so callers
        // must always supply it.
        item = (HomeArticleBean) getIntent().getSerializableExtra("item");
        tvDes.setTypeface(Typeface.DEFAULT);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // getData supplies the five content sections and getTitles the matching headings for the
        // article type.
        adapter = new HomeArticleAdapter(getData(), getTitles(item));
        adapter.isFirstOnly(false);
        adapter.setDuration(1500);
        recyclerView.setAdapter(adapter);
        // Scrolling one way (dy < 0) turns item entry animation off; the other way (dy > 0) turns
        // it back on with animation type 3.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy < 0) {//当从上往下滑时  不启动动画
                    adapter.closeLoadAnimation();
                } else if (dy > 0) {//当从下往上滑时  启动动画
                    adapter.openLoadAnimation(3);
                }
            }
        });
        // When scrolling stops with item 0 fully visible the app bar is expanded; while scrolling,
        // the topmost partly visible item is faded by setViewAlpha.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                        appBar.setExpanded(true, true);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();

                    View firstItem = linearLayoutManager.findViewByPosition(firstPosition);
                    setViewAlpha(firstItem);

                    int firstCompletePosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    View firstCompleteItem = linearLayoutManager.findViewByPosition(firstCompletePosition);
                    if (firstCompleteItem != null) {
                        // Restores full opacity so an item faded while it was partly off screen
                        // shows normally once it is entirely visible.
                        firstCompleteItem.setAlpha(1f);
                    }
                }
            }
        });

        if (item != null) {
            GlideHelper.loadImage(mContext, ivPic, item.getCover());
            tvDes.setText(item.getSubtitle());
            tvTitle.setText(item.getTitle());
            GlideHelper.loadResImage(mContext, ivBg, getBg(item));
        }

        // The footer also builds the comment adapter, so the comment callbacks need this call to
        // have run first.
        adapter.addFooterView(getFooterView());

        // While the keyboard is up the comment dialog cannot be dismissed with back or an outside
        // touch; cancelling is allowed again once the keyboard hides.
        new KeyboardOpenCloseUtil(this).setOnKeyboardChangeListener(new KeyboardOpenCloseUtil.KeyboardChangeListener() {
            @Override
            public void onKeyboardShow(int keyboardHeight) {
                if (alertDialog != null) {
                    alertDialog.setCancelable(false);
                }
            }

            @Override
            public void onKeyboardHide() {
                if (alertDialog != null) {
                    alertDialog.setCancelable(true);
                }
            }
        });
        // Loads the first comment page; loadType starts at 144, so the result replaces the list.
        getDatas();
    }

    @Override
    public void showAddCommentStarResult(String result) {

    }

    /**
     * Inflates the footer and stores the like, empty-state, comment list and refresh views in
     * fields that the result callbacks later use.
     */
    private View getFooterView() {
        View footerView = LayoutInflater.from(mContext).inflate(R.layout.layout_comment_1, null);
        TextView tv_new = (TextView) footerView.findViewById(R.id.tv_new);
        tv_new.setTypeface(Typeface.DEFAULT);
        final FloatingActionButton fb_report = (FloatingActionButton) footerView.findViewById(R.id.fb_report);
        ll_no_comment = (LinearLayout) footerView.findViewById(R.id.ll_no_comment);
        fbLike = (LikeView) footerView.findViewById(R.id.iv_like);
        tv_like = (TextView) footerView.findViewById(R.id.tv_like);
        FloatingActionButton fb_message = (FloatingActionButton) footerView.findViewById(R.id.fb_message);
        expandableListView = (NestedExpandaleListView) footerView.findViewById(R.id.expandableListView);
        refreshLayout = (SmartRefreshLayout) footerView.findViewById(R.id.refreshLayout);
        // Load-more sets loadType to 0 so the result is appended; pageNum was already advanced by
        // the previous result.
        refreshLayout.setOnLoadMoreListener(layout -> {
            loadType = 0;
            getDatas();
        });

        // The initial like state comes from dzstate == 1 and is set without animation.
        fbLike.setCheckedWithoutAnimator(item.getDzstate() == 1);
        tv_like.setText(item.getDzcount());
        fbLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays disabled until showAddStarResult re-enables it, so repeated
                // taps cannot send overlapping requests.
                fbLike.setEnabled(false);
                fbLike.toggle();
                // Toggling before the input is built lets the new checked state decide the flag: 1
                // when now liked, 0 when now unliked.
                AddStarInput addStarInput = new AddStarInput(String.valueOf(item.getId()), fbLike.isChecked() ? 1 : 0, 1, 2);
                commentPresenter.addStar(addStarInput);
            }
        });
        fb_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show(fb_report);
            }
        });
        fb_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new top-level comment on the article; a null reply name means the dialog shows
                // no reply hint.
                AddCommentInput addCommentInput = new AddCommentInput(String.valueOf(item.getId()), "", 2);
                showEditCommentDialog(addCommentInput, null);
            }
        });

        // Must run after expandableListView has been assigned above.
        initExpandableListView();

        return footerView;
    }

    /**
     * Uses the part of the type before the first comma, e.g. "2,5" gives 2 and the yujia drawable;
     * a number with no case, such as 5, keeps the caizhai default. A non-numeric part throws
     * NumberFormatException.
     */
    private Integer getBg(HomeArticleBean item) {
        String type = item.getType();
        Integer integer = R.mipmap.caizhai;
        if (null == type) {
            return integer;
        }
        int type1 = Integer.parseInt(type.contains(",") ? type.split(",")[0] : type);
        switch (type1) {
            case 1:
                integer = R.mipmap.caizhai;
                break;
            case 2:
                integer = R.mipmap.yujia;
                break;
            case 3:
                integer = R.mipmap.shouyi;
                break;
            case 4:
                integer = R.mipmap.minsu;
                break;
            case 8:
                integer = R.mipmap.cunluo;
                break;
            case 7:
                integer = R.mipmap.nongchui;
                break;
        }
        return integer;
    }

    /**
     * Matches the whole type string, so "3,5" gives skill_study_detail and "3,6" gives
     * skill_detail; a null item or type, or any unlisted value such as "8,5", falls back to
     * cooking_detail.
     */
    private List<String> getTitles(HomeArticleBean item) {
        Resources resources = getResources();
        if (null == item || null == item.getType()) {
            return Arrays.asList(resources.getStringArray(R.array.cooking_detail));
        }
        switch (item.getType()) {
            case "1,5":
                return Arrays.asList(resources.getStringArray(R.array.pick_detail));
            case "1,6":
                return Arrays.asList(resources.getStringArray(R.array.pick_detail));
            case "2,5":
                return Arrays.asList(resources.getStringArray(R.array.fisher_detail));
            case "2,6":
                return Arrays.asList(resources.getStringArray(R.array.fisher_detail));
            case "3,5":
                return Arrays.asList(resources.getStringArray(R.array.skill_study_detail));
            case "3,6":
                return Arrays.asList(resources.getStringArray(R.array.skill_detail));
            case "4,5":
                return Arrays.asList(resources.getStringArray(R.array.minsu_study_detail));
            case "4,6":
                return Arrays.asList(resources.getStringArray(R.array.minsu_study_detail));
            case "7,5":
                return Arrays.asList(resources.getStringArray(R.array.cooking_study_detail));
            case "7,6":
                return Arrays.asList(resources.getStringArray(R.array.cooking_detail));
            case "8,6":
                return Arrays.asList(resources.getStringArray(R.array.village_detail));
        }
        return Arrays.asList(resources.getStringArray(R.array.cooking_detail));
    }

    @Override
    protected boolean setStatusBarTranslate() {
        return true;
    }

    /**
     * Builds one section per text/image pair, always five and in fixed order; null fields are
     * passed through as they are.
     */
    private List<HomeArticleDetailBean> getData() {
        List<HomeArticleDetailBean> list = new ArrayList<>();
        list.add(new HomeArticleDetailBean(item.getContent_one(), item.getContent_one_img()));
        list.add(new HomeArticleDetailBean(item.getContent_two(), item.getContent_two_img()));
        list.add(new HomeArticleDetailBean(item.getContent_three(), item.getContent_three_img()));
        list.add(new HomeArticleDetailBean(item.getContent_four(), item.getContent_four_img()));
        list.add(new HomeArticleDetailBean(item.getContent_five(), item.getContent_five_img()));
        return list;
    }

    /**
     * Any id other than iv_back is ignored.
     */
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //返回
                onBackPressed();
                break;
        }
    }

    /**
     * Shows a bubble popup with its arrow pointing down at the anchor, offset by 20; each of the
     * three actions dismisses it, and delete does nothing else.
     */
    private void show(View view) {
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.article_right_top_dialog, null);
        BubbleLinearLayout mBubbleLinearLayout = (BubbleLinearLayout) popupView.findViewById(R.id.bubbleLinearLayout);
        TextView tv_report = (TextView) popupView.findViewById(R.id.tv_report);
        TextView tv_delete = (TextView) popupView.findViewById(R.id.tv_delete);
        TextView tv_share = (TextView) popupView.findViewById(R.id.tv_share);

        final BubblePopupWindow window = new BubblePopupWindow(popupView, mBubbleLinearLayout);
        window.setCancelOnTouch(true);
        window.setCancelOnTouchOutside(true);

        window.showArrowTo(view, BubbleStyle.ArrowDirection.Down, 20);

        tv_report.setOnClickListener((v) -> {
            startActivity(new Intent(mContext, ReportActivity.class));
            window.dismiss();
        });
        tv_delete.setOnClickListener((v) -> {
            window.dismiss();
        });
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the id as a string, the title, the first section's text and the cover.
                ShareUtils.shareSubject(mContext, item.getId() + "", item.getTitle(), item.getContent_one(), item.getCover());
                window.dismiss();
            }
        });
    }

    /**
     * 计算View的透明度  并设置
     */
    private void setViewAlpha(View view) {
        // Skipped for a null view, because findViewByPosition can return null.
        if (view == null) return;

        //新的滑动距离
        float newly = DensityUtils.px2dp(mContext, Math.abs((int) view.getY())) * 1f / DensityUtils.px2dp(mContext, view.getHeight()) * 1f;
        float alpha = 0f;
        if (Float.compare(newly - beginPercent, 0) >= 0) {
            alpha = newly - beginPercent;
        }
        if (Float.compare(1f, endValue * alpha) < 0) {
            view.setAlpha(0f);
        } else {
            view.setAlpha(1f - endValue * alpha);
        }
    }


    /**
     * Tuning values for setViewAlpha: the fade starts at 40% of the item height scrolled off and
     * reaches 0 after another 50%.
     */
    float beginPercent = 0.4f;
    float endValue = 2f;

    /**
     * After posting a comment, reloads page 1 in replace mode so the new comment appears.
     */
    @Override
    public void showAddCommentResult(String msg) {
        showToast("评论成功");
        loadType = 144;
        pageNum = 1;
        getDatas();
    }

    /**
     * 144 means replace the list and finish a refresh; 0 means append and finish a load-more.
     */
    private int loadType = 144;

    //给点赞的 用
    private LikeView fbLike;
    private TextView tv_like;

    /**
     * Requests page pageNum of comments for this article with type 2; the result arrives in
     * showGetCommentsResult.
     */
    private void getDatas() {
        CommentInputBean bean = new CommentInputBean(pageNum, 2, String.valueOf(item.getId()));
        commentPresenter.getComments(bean);
    }

    /**
     * 点赞结果  更新点赞数  并通知发现页刷新点赞数量
     */
    @Override
    public void showAddStarResult(String msg) {
        //发现一点赞数量刷新
        EventBus.getDefault().post(new EventBusAddStarMessage());

        // Re-enables the like button that its click handler disabled.
        fbLike.setEnabled(true);
        // The count is adjusted locally from the toggled state, not taken from msg: "5" becomes
        // "6" when liked and "4" when unliked, and a null count becomes "1". A non-numeric count
        // throws NumberFormatException.
        String dzcount = item.getDzcount();
        if (null != dzcount) {
            if (fbLike.isChecked()) {
                dzcount = String.valueOf(Integer.parseInt(dzcount) + 1);
            } else {
                dzcount = String.valueOf(Integer.parseInt(dzcount) - 1);
            }
        } else {
            dzcount = "1";
        }
        item.setDzcount(dzcount);
        tv_like.setText(dzcount);
    }

    /**
     * The next page to request; it starts at 1, rises after each result and is reset to 1 after a
     * new comment.
     */
    private int pageNum = 1;

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Hides the empty view once the adapter has any group, then finishes the refresh or
        // load-more that matches loadType.
        ll_no_comment.setVisibility(commentExpandAdapter.getGroupCount() > 0 ? View.GONE : View.VISIBLE);
        if (loadType == 144) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showGetCommentsResult(CommentDataBean entry) {
        List<CommentDetailBean> commentDetailBeen = entry.getVideoCommentsVos();
        // Replace mode swaps in the returned list as the field that the click handlers index into;
        // append mode only adds to the adapter.
        if (loadType == 144) {
            commentList = commentDetailBeen;
            commentExpandAdapter.setNewData(commentList);
        } else {
            commentExpandAdapter.addData(commentDetailBeen);
        }
        pageNum++;
        // An empty page turns load-more off, so no further pages are requested.
        refreshLayout.setEnableLoadMore(!commentDetailBeen.isEmpty());//有数据可以加载更多
        hideProgress();
        if (!commentDetailBeen.isEmpty()) {
            expandableListView();
        }
    }

    //展开所有分组
    private void expandableListView() {
        // Expands groups 0 through commentList.size() - 1.
        for (int i = 0; i < commentList.size(); i++) {
            expandableListView.expandGroup(i);
        }
    }

    private void initExpandableListView() {
        // Passing null removes the default expand arrow.
        expandableListView.setGroupIndicator(null);
        commentExpandAdapter = new CommentExpandAdapter(mContext, commentList);
        expandableListView.setAdapter(commentExpandAdapter);
        expandableListView();

        //给expandablelistview添加点击事件监听
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                boolean expanded = parent.isGroupExpanded(groupPosition);
                Logger.d("onGroupClick: 当前的评论id>>>" + commentList.get(groupPosition).id);
                showReplyDialog(groupPosition);
                return true;
            }
        });
        // Replies to the tapped child; returning false leaves the default handling in place.
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                showReplyDialog(groupPosition, childPosition);
                return false;
            }
        });
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {

                // Recomputes child and group heights after each expand, because the list sits
                // inside the RecyclerView footer.
                ExpandableListViewUtils.setChildViewHeight(expandableListView, groupPosition, true);
                ExpandableListViewUtils.setGroupViewHeight(expandableListView);
            }
        });
        commentExpandAdapter.setOnDealListener(new CommentExpandAdapter.OnDealListener() {
            @Override
            public void onLikeClick(int groupPosition) {
                CommentDetailBean commentDetailBean = commentList.get(groupPosition);
                // Likes a comment with its own videoId and id, flipping isCollection (0 sends 1,
                // anything else sends 0); the result arrives in showAddStarResult.
                AddStarInput starInput = new AddStarInput(commentDetailBean.videoId, commentDetailBean.id, commentDetailBean.isCollection == 0 ? 1 : 0, 2);
                commentPresenter.addStar(starInput);
            }

            @Override
            public void onHeadClick(String userId) {
                // Opens the author's personal page with the user id under "item".
                Intent intent = new Intent(mContext, PersonalPageActivity.class);
                intent.putExtra("item", userId);
                startActivity(intent);
            }
        });
    }

    /**
     * 回复评论
     */
    private void showReplyDialog(int groupPosition) {
        // Tapping your own comment does nothing; otherwise the reply targets the comment's author
        // and id.
        CommentDetailBean commentDetailBean = commentList.get(groupPosition);
        if (DataUtil.getUserId().equals(commentDetailBean.userId)) {
            return;
        }
        AddCommentInput addCommentInput = new AddCommentInput(commentDetailBean.videoId, commentDetailBean.userId, commentDetailBean.id);
        showEditCommentDialog(addCommentInput, commentDetailBean.userName);
    }

    /**
     * 回复回复
     */
    private void showReplyDialog(int groupPosition, int childPosition) {
        // The recipient is the child's author, but the parent's id is passed, so the reply
        // attaches to the top-level comment.
        CommentDetailBean commentDetailBean = commentList.get(groupPosition);
        CommentDetailBean childDetailBean = commentDetailBean.getChildComments().get(childPosition);

        if (DataUtil.getUserId().equals(childDetailBean.userId)) {
            return;
        }

        AddCommentInput addCommentInput = new AddCommentInput(commentDetailBean.videoId, childDetailBean.userId, commentDetailBean.id);

        showEditCommentDialog(addCommentInput, childDetailBean.userName);

    }

    /**
     * 显示输入评论的对话框
     */
    private void showEditCommentDialog(AddCommentInput addCommentInput, String replyName) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_comment, null);
        EditText et_content = (EditText) inflate.findViewById(R.id.et_content);
        Button btn_send = (Button) inflate.findViewById(R.id.btb_send);

        // Send is enabled only while the trimmed text is non-empty; whitespace alone keeps it
        // disabled.
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString();
                if (!TextUtils.isEmpty(content.trim())) {
                    btn_send.setEnabled(true);
                    btn_send.setBackgroundResource(R.drawable.comment_btn_able_bg);
                } else {
                    btn_send.setBackgroundResource(R.drawable.comment_btn_disable_bg);
                    btn_send.setEnabled(false);
                }

            }
        });
        // A hint is set only for replies; top-level comments pass a null name.
        if (!TextUtils.isEmpty(replyName)) {
            et_content.setHint("回复@" + replyName);
        }
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the untrimmed text, then closes the keyboard and the dialog.
                String content = et_content.getText().toString();
                addCommentInput.setContent(content);
                addComment(addCommentInput);
                KeyboardUtil.closeKeyboard(alertDialog);
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }

            }
        });
        // Stored in the field so the keyboard listener and the send button can reach this dialog.
        alertDialog = new AlertDialog.Builder(mContext).setView(inflate).create();
        alertDialog.show();
        KeyboardUtil.openKeyboard(mContext, et_content);
        // Stretches the dialog across the full width at the bottom of the screen, with no padding
        // and a white background.
        final Window window = alertDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.horizontalMargin = 0;
        window.setAttributes(layoutParams);
        window.getDecorView().setBackgroundColor(Color.WHITE);
    }


    /**
     * 添加评论
     */
    private void addComment(AddCommentInput addCommentInput) {
        // setType(2) is applied to every comment before sending, whichever constructor built the
        // input.
        Logger.d("AddCommentInput: " + addCommentInput.toString());
        addCommentInput.setType(2);
        commentPresenter.addComment(addCommentInput);
    }
}
