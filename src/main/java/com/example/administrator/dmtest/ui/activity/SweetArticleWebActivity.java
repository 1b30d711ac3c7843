/*
 * Shows one article passed in the launching intent: its rich-text body, header image, author, like
 * count and a paged, expandable comment list. initData reads the "item" extra, creates both
 * presenters and issues the first comment request. showGetCommentsResult then replaces or appends
 * comments depending on loadType, advances pageNum and calls hideProgress to stop the matching
 * indicator. Liking, commenting, replying, reporting, sharing and deleting go through the
 * presenters, and their callbacks update this screen. A completed like or a delete reports
 * RESULT_OK to the caller.
 */
package com.example.administrator.dmtest.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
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
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cpiz.android.bubbleview.BubbleLinearLayout;
import com.cpiz.android.bubbleview.BubblePopupWindow;
import com.cpiz.android.bubbleview.BubbleStyle;
import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.CommentExpandAdapter;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.bean.AddCommentInput;
import com.example.administrator.dmtest.bean.AddStarInput;
import com.example.administrator.dmtest.bean.ArticleDetailBean;
import com.example.administrator.dmtest.bean.CommentDataBean;
import com.example.administrator.dmtest.bean.CommentDetailBean;
import com.example.administrator.dmtest.bean.CommentInputBean;
import com.example.administrator.dmtest.bean.SquareBean;
import com.example.administrator.dmtest.mvp.contract.ArticleCommentContract;
import com.example.administrator.dmtest.mvp.contract.CommentContract;
import com.example.administrator.dmtest.mvp.contract.UserArticleContract;
import com.example.administrator.dmtest.mvp.model.ArticleModel;
import com.example.administrator.dmtest.mvp.model.CommentModel;
import com.example.administrator.dmtest.mvp.presenter.CommentPresenter;
import com.example.administrator.dmtest.mvp.presenter.UserArticlePresenter;
import com.example.administrator.dmtest.uti.DataUtil;
import com.example.administrator.dmtest.uti.ShareUtils;
import com.jaren.lib.view.LikeView;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zgg.commonlibrary.glide.GlideHelper;
import com.zgg.commonlibrary.utils.ExpandableListViewUtils;
import com.zgg.commonlibrary.utils.HeadZoomScrollView;
import com.zgg.commonlibrary.utils.KeyboardOpenCloseUtil;
import com.zgg.commonlibrary.utils.KeyboardUtil;
import com.zgg.commonlibrary.utils.NestedExpandaleListView;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class SweetArticleWebActivity extends BaseActivity implements ArticleCommentContract.View,
        CommentContract.View, UserArticleContract.View, OnRefreshLoadMoreListener {
    TextView richText;
    ImageView iv_bg;
    TextView tv_share;
    TextView tv_title;
    TextView tv_des;
    ImageView iv_icon;
    TextView tv_like;
    TextView tvNoComment;
    HeadZoomScrollView scrollView;
    LinearLayout ll_root;
    FloatingActionButton fbReport;
    LikeView fbLike;
    NestedExpandaleListView expandableListView;
    SmartRefreshLayout refreshLayout;
    LinearLayout ll_no_comment;
    TextView tvNew;
    private CommentExpandAdapter adapter;
    /**
     * Handed to the adapter at construction. A refresh swaps this reference, and the click
     * listeners index into whatever list it holds at the time of the click.
     */
    private List<CommentDetailBean> commentList = new ArrayList<>();
    private CommentPresenter commentPresenter;
    /**
     * Null when the intent has no "item" extra, in which case initData stops before the presenters
     * exist. addStar keeps its dzcount in step with local like toggles.
     */
    private ArticleDetailBean bean;
    private String beanId;
    //144：刷新，128：加载更多
    private int loadType = 144;
    /**
     * Next page to request. It is reset to 1 on refresh and after posting a comment, and
     * incremented after every result, including an empty one.
     */
    private int pageNum = 1;
    private AlertDialog alertDialog;
    /**
     * Set once any like request completes, so onBackPressed returns RESULT_OK.
     */
    private boolean isAddStar;
    private int dzstate;
    private UserArticlePresenter userArticlePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sweet_article_web);
        ButterKnife.bind(this);
    }

    @Override
    protected boolean setStatusBarTranslate() {
        return true;
    }

    @Override
    protected void initData() {
        // Must run before any comment result arrives, since showGetCommentsResult and hideProgress
        // use the adapter it creates.
        initExpandableListView();
        // Load-more is switched on only after a non-empty page arrives. Pull-to-refresh is never
        // re-enabled in this class.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // RichText needs its cache directory before the body is rendered below.
        RichText.initCacheDir(mContext);
        bean = (ArticleDetailBean) getIntent().getSerializableExtra("item");
        // Without an article nothing is loaded and both presenters stay null.
        if (bean == null)
            return;
        Logger.d(bean.toString());
        commentPresenter = new CommentPresenter(this, CommentModel.newInstance());
        addPresenter(commentPresenter);
        userArticlePresenter = new UserArticlePresenter(this, ArticleModel.newInstance());
        addPresenter(userArticlePresenter);


        // The like, delete, share and comment requests all send this id.
        beanId = bean.id;
        // Runs with loadType 144 and pageNum 1, so the first result replaces the still-empty list.
        getData();
        tv_title.setText(bean.title);
        tv_des.setText(bean.autograph);
        // dzcount is a String shown as-is; addStar parses it as an int when toggling.
        tv_like.setText(bean.dzcount);
        dzstate = bean.dzstate;//点赞状态
        scrollView.setZoomView(iv_bg);
        // A dzstate of 1 shows the button as already liked, set without the animation.
        fbLike.setCheckedWithoutAnimator(bean.dzstate == 1);
        GlideHelper.loadImage(mContext, iv_bg, bean.cover);
        tvNew.setTypeface(Typeface.DEFAULT);
        RichText.from(bean.detial).into(richText);
        // While the soft keyboard is visible, the current comment dialog cannot be cancelled by
        // back or an outside tap. Once the keyboard hides, it becomes cancellable again.
        // alertDialog always refers to the newest dialog from showEditCommentDialog.
        KeyboardOpenCloseUtil keyboardUtil = new KeyboardOpenCloseUtil(this);
        keyboardUtil.setOnKeyboardChangeListener(new KeyboardOpenCloseUtil.KeyboardChangeListener() {
            @Override
            public void onKeyboardShow(int height) {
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

        tv_share.setText(bean.nick_name);
        GlideHelper.loadCircleImage(mContext, iv_icon, bean.head_Img_url);
    }

    @Override
    public void showAddStarResult(String result) {
        // Re-enables the like button that addStar disabled. The toast appears only when the button
        // now shows liked, because addStar toggled it before sending.
        fbLike.setEnabled(true);
        isAddStar = true;
        if (fbLike.isChecked()) {
            showToast("点赞成功");
        }

    }

    @Override
    public void showAddCommentResult(String result) {
        showToast("评论成功");
        // Reloads from page 1 as a refresh, so the new comment shows up in a replaced list.
        loadType = 144;
        pageNum = 1;
        getData();
    }

    @Override
    public void showAddCommentStarResult(String result) {

    }

    public void clickView(View v) {
        switch (v.getId()) {
            case R.id.iv_icon:
                // Opens the author's profile, passing the user id under the "item" key; nothing
                // happens when the article carries no author id.
                String userId = bean.userId;
                if (userId == null)
                    return;
                Intent intent = new Intent(mContext, PersonalPageActivity.class);
                intent.putExtra("item", userId);
                startActivity(intent);
                break;
            case R.id.iv_like:
                addStar();
                break;
            case R.id.fb_report:
                show(fbReport);
                break;
            case R.id.fb_message:
                // Top-level comment on the article. No user name is passed, so the dialog keeps
                // the layout's default hint.
                showEditCommentDialog(new AddCommentInput(beanId + "", "", 4), null);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Builds a bubble popup anchored to v with a downward arrow at offset 20; touching inside or
     * outside it dismisses it. The delete entry is visible only when the article's userId equals
     * the logged-in user id, and each entry closes the popup after acting.
     */
    private void show(View v) {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.article_right_top_dialog, null);
        BubbleLinearLayout bubbleLinearLayout = layout.findViewById(R.id.bubbleLinearLayout);
        TextView tv_report = layout.findViewById(R.id.tv_report);
        TextView tv_delete = layout.findViewById(R.id.tv_delete);
        TextView tv_share = layout.findViewById(R.id.tv_share);
        if (bean.userId != null && bean.userId.equals(DataUtil.getUserId())) {
            tv_delete.setVisibility(View.VISIBLE);
        }

        final BubblePopupWindow window = new BubblePopupWindow(layout, bubbleLinearLayout);
        window.setCancelOnTouch(true);
        window.setCancelOnTouchOutside(true);
        window.showArrowTo(v, BubbleStyle.ArrowDirection.Down, 20);
        tv_report.setOnClickListener(v1 -> {
            startActivity(new Intent(mContext, ReportActivity.class));
            window.dismiss();
        });
        tv_delete.setOnClickListener(v1 -> {
            // The outcome arrives in showDeleteResult, which closes this screen.
            userArticlePresenter.delete(beanId);
            window.dismiss();
        });
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareArticle(mContext, beanId, bean.title, bean.autograph, bean.cover);
                window.dismiss();
            }
        });

    }


    /**
     * Optimistic toggle. The request sends 0 while the button is checked (unlike) and 1 otherwise,
     * then flips the button and moves the count by one without waiting for the server. Example:
     * dzcount "12", unchecked → request with 1, button checked, count "13". A null dzcount
     * displays "0".
     */
    private void addStar() {
        if (fbLike.isEnabled()) {
            AddStarInput input = new AddStarInput(beanId, fbLike.isChecked() ? 0 : 1, 1, 4);
            commentPresenter.addStar(input);
            fbLike.toggle();
            String dzcount = bean.dzcount;
            String temp = "0";
            if (dzcount != null) {
                if (fbLike.isChecked()) {
                    temp = String.valueOf(Integer.parseInt(dzcount) + 1);
                } else {
                    temp = String.valueOf(Integer.parseInt(dzcount) - 1);

                }
            }
            bean.dzcount = temp;
            tv_like.setText(temp);
        }

        // Runs on every call. Only showAddStarResult re-enables the button, so another tap before
        // the reply sends nothing.
        fbLike.setEnabled(false);
    }

    @Override
    public void showDeleteResult(String result) {
        showToast("文章删除成功");
        // Tells the caller the article is gone before closing.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (isAddStar) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // The empty-comments placeholder shows whenever the adapter has no groups. The indicator
        // stopped is chosen by loadType.
        ll_no_comment.setVisibility(adapter.getGroupCount() > 0 ? View.GONE : View.VISIBLE);
        if (loadType == 144)
            refreshLayout.finishRefresh();
        else refreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNum is left alone because it already points past the last page loaded.
        loadType = 128;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadType = 144;
        pageNum = 1;
        getData();
    }

    private void getData() {
        // The local variable shadows the article field, hence this.bean. Requests page pageNum for
        // the article's id.
        CommentInputBean bean = new CommentInputBean(pageNum, 4, String.valueOf(this.bean.id));
        commentPresenter.getComments(bean);

    }

    /**
     * Expands every loaded group so replies are visible. Each expansion fires the group-expand
     * listener, which re-measures heights.
     */
    private void expandableListView() {

        for (int i = 0; i < commentList.size(); i++) {
            expandableListView.expandGroup(i);
        }

    }

    @Override
    public void showGetCommentsResult(CommentDataBean bean) {
        List<CommentDetailBean> commentList = bean.getVideoCommentsVos();
        if (loadType == 144) {
            // A refresh replaces the list the click listeners read, keeping their positions
            // aligned with the adapter.
            this.commentList = commentList;
            adapter.setNewData(this.commentList);
        } else {
            this.commentList.addAll(commentList);
            adapter.addData(commentList);
        }
        // Advances even on an empty page, which also turns load-more off. Further pages then only
        // come from a refresh or a new comment. Example: a first page of 10 moves pageNum from 1
        // to 2 and enables load-more; a later empty page moves it to 3 and disables it.
        pageNum++;
        refreshLayout.setEnableLoadMore(!commentList.isEmpty());
        hideProgress();

        if (!commentList.isEmpty()) {
            expandableListView();
        }
    }


    private void initExpandableListView() {
        expandableListView.setGroupIndicator(null);
        adapter = new CommentExpandAdapter(mContext, commentList);
        expandableListView.setAdapter(adapter);
        //默认展开
        for (int i = 0; i < commentList.size(); i++) {
            expandableListView.expandGroup(i);
        }

        //弹出回复框
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                parent.isGroupExpanded(groupPosition);
                Logger.d("onGroupClick: 当前的评论id>>>" + commentList.get(groupPosition).id);
                showReplyDialog(groupPosition);
                return true;
            }
        });

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                showReplyDialog(groupPosition, childPosition);
                // Returning false leaves the list's default child-click handling in place after
                // the dialog opens.
                return false;
            }
        });

        //当被打开时，重新动态测量groupView 的高
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                ExpandableListViewUtils.setChildViewHeight(expandableListView, groupPosition, true);
                ExpandableListViewUtils.setGroupViewHeight(expandableListView);
            }
        });

        adapter.setOnDealListener(new CommentExpandAdapter.OnDealListener() {
            @Override
            public void onLikeClick(int position) {
                CommentDetailBean bean = commentList.get(position);
                // Sends 1 when isCollection is 0 and 0 otherwise. The reply comes back through
                // showAddStarResult, the same as an article like.
                AddStarInput input = new AddStarInput(bean.videoId, bean.id, bean.isCollection == 0 ? 1 : 0, 4);
                commentPresenter.addStar(input);
            }

            @Override
            public void onHeadClick(String id) {
                Intent intent = new Intent(mContext, PersonalPageActivity.class);
                intent.putExtra("item", id);
                startActivity(intent);
            }
        });
    }

    private void showReplyDialog(int groupPosition) {
        CommentDetailBean bean = commentList.get(groupPosition);
        String myUserId = DataUtil.getUserId();
        // Calls equals on the logged-in user id, so that id must be non-null here.
        if (myUserId.equals(bean.userId)) {
            //不能对自己评论回复

            return;
        }
        // The reply is addressed to the comment's author and attached to the comment's id.
        AddCommentInput input = new AddCommentInput(bean.videoId, bean.userId, bean.id);
        showEditCommentDialog(input, bean.userName);
    }


    private void showReplyDialog(int groupPosition, int childPosition) {
        CommentDetailBean bean = commentList.get(groupPosition);
        // The reply targets the child comment's author but is still attached to the top-level
        // comment's id.
        CommentDetailBean childBean = bean.getChildComments().get(childPosition);
        String myUserId = DataUtil.getUserId();
        if (myUserId.equals(childBean.userId)) {
            //不能对自己评论回复
            return;
        }
        AddCommentInput input = new AddCommentInput(bean.videoId, childBean.userId, bean.id);
        showEditCommentDialog(input, childBean.userName);
    }

    /**
     * Builds a bottom input dialog. Send is enabled only while the trimmed text is non-empty, but
     * the untrimmed text is what gets posted. Sending stores the text in input, posts it, closes
     * the keyboard and dismisses. Each call replaces alertDialog, which the keyboard listener in
     * initData reads.
     */
    private void showEditCommentDialog(AddCommentInput input, String userName) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_comment, null);
        EditText et_content = contentView.findViewById(R.id.et_content);
        Button btn_send = contentView.findViewById(R.id.btb_send);
        //监听文本
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    btn_send.setEnabled(true);
                    btn_send.setBackgroundResource(R.drawable.comment_btn_able_bg);
                } else {
                    btn_send.setBackgroundResource(R.drawable.comment_btn_disable_bg);
                    btn_send.setEnabled(false);
                }
            }
        });

        if (!TextUtils.isEmpty(userName)) {
            et_content.setHint("回复@" + userName);
        }
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = et_content.getText().toString();
                input.setContent(content);
                addComment(input);
                KeyboardUtil.closeKeyboard(alertDialog);
                if (alertDialog != null)
                    alertDialog.dismiss();
            }
        });

        // After show(), the window is stretched to full width, pinned to the bottom with zero
        // decor padding and given a white background.
        alertDialog = new AlertDialog.Builder(mContext)
                .setView(contentView)
                .create();
        alertDialog.show();

        KeyboardUtil.openKeyboard(mContext, et_content);
        Window window = alertDialog.getWindow();
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        attributes.horizontalMargin = 0;
        window.setAttributes(attributes);
        decorView.setBackgroundColor(Color.WHITE);
    }

    private void addComment(AddCommentInput input) {
        // Overwrites the type on every input, including replies built with the three-argument
        // constructor.
        input.setType(4);
        commentPresenter.addComment(input);
    }


    /**
     * Left empty: this screen only asks userArticlePresenter to delete, so list results have
     * nothing to update.
     */
    @Override
    public void showSweetArticleResult(List<ArticleDetailBean> result) {

    }

    @Override
    public void showSquareListResult(List<SquareBean> result) {

    }
}
