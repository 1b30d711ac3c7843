/*
 * Shows one square post in detail (author, avatar, text and a lunar-calendar date for its creation
 * time) and a paged, expandable list of its comments with replies. initData reads the post from
 * the "item" intent extra and starts a refresh. The refresh layout's callbacks pick the page and
 * set loadType, getData asks CommentPresenter for that page, and showGetCommentsResult either
 * replaces or appends the list before hideProgress ends whichever animation is running. Posting a
 * comment or a reply goes through the same presenter, and a successful post resets to page 1 and
 * refreshes again.
 */
package com.example.administrator.dmtest.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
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

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.CommentExpandAdapter;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.base.OtherObserver;
import com.example.administrator.dmtest.bean.AddCommentInput;
import com.example.administrator.dmtest.bean.AddStarInput;
import com.example.administrator.dmtest.bean.CommentDataBean;
import com.example.administrator.dmtest.bean.CommentDetailBean;
import com.example.administrator.dmtest.bean.CommentInputBean;
import com.example.administrator.dmtest.bean.LunarBean;
import com.example.administrator.dmtest.bean.SquareBean;
import com.example.administrator.dmtest.mvp.contract.CommentContract;
import com.example.administrator.dmtest.mvp.contract.SquareDealContract;
import com.example.administrator.dmtest.mvp.model.CommentModel;
import com.example.administrator.dmtest.mvp.model.CommonModel;
import com.example.administrator.dmtest.mvp.model.SquareModel;
import com.example.administrator.dmtest.mvp.presenter.CommentPresenter;
import com.example.administrator.dmtest.mvp.presenter.SquareDealPresenter;
import com.example.administrator.dmtest.ui.dialog.SquareDialogFragment;
import com.example.administrator.dmtest.uti.DataUtil;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zgg.commonlibrary.glide.GlideHelper;
import com.zgg.commonlibrary.input.InputEditText;
import com.zgg.commonlibrary.utils.ExpandableListViewUtils;
import com.zgg.commonlibrary.utils.KeyboardUtil;
import com.zgg.commonlibrary.utils.NestedExpandaleListView;
import com.zgg.commonlibrary.utils.TimeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 广场日常信息详情
 */
public class SquareDailyDetailActivity extends BaseActivity implements CommentContract.View,
        OnRefreshLoadMoreListener,
        SquareDealContract.View {
    /**
     * The view fields below are assigned by SquareDailyDetailActivity_ViewBinding and cleared
     * again by its unbind.
     */
    SmartRefreshLayout refreshLayout;
    InputEditText et_comment;
    TextView tvName;
    TextView tvContent;
    ImageView ivIcon;
    TextView tv_lunar_date;
    TextView tv_lunar_day;
    TextView tv_day;

    TextView tv_month;
    TextView tv_lunaryear;
    TextView tv_default;
    NestedExpandaleListView expandableListView;
    LinearLayout ll_no_comment;
    TextView tvNew;
    /**
     * Passed to the adapter at construction; group positions from list clicks are looked up in
     * this list, so it must match what the adapter holds.
     */
    private List<CommentDetailBean> commentList = new ArrayList<>();
    private String commentStr;
    /**
     * 144 means the pending request is a refresh (replace the list) and 128 a load-more (append);
     * hideProgress also reads it to pick which animation to finish.
     */
    private int loadType;
    /**
     * Next page to request; it is reset to 1 on refresh and advanced only after a page arrives.
     */
    private int pageNum = 1;       //页码数
    private CommentPresenter squarePresenter;
    private SquareBean item;
    private SquareDealPresenter squareDealPresenter;
    /**
     * Holds the most recently opened reply dialog so its send button can close it.
     */
    private AlertDialog alertDialog;
    private CommentExpandAdapter adapter;


    @Override
    protected void initData() {

        initExpandableListView();
        squarePresenter = new CommentPresenter(this, CommentModel.newInstance());
        addPresenter(squarePresenter);
        squareDealPresenter = new SquareDealPresenter(this, SquareModel.newInstance());
        addPresenter(squareDealPresenter);
        // Load-more stays off until a page with comments arrives.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        tvNew.setTypeface(Typeface.DEFAULT);
        setTitle("详情");

        item = (SquareBean) getIntent().getSerializableExtra("item");
        // Without the extra nothing is filled in and no comments are requested.
        if (item != null) {
            // This fires onRefresh, which requests page 1 of the comments.
            refreshLayout.autoRefresh();
            //正文
            tvContent.setText(item.content);
            tvName.setText(item.nick_name);
            GlideHelper.loadCircleImage(mContext, ivIcon, item.head_Img_url);

            //时间
            String date = TimeUtils.dateToString(item.create_time);
            tv_default.setTypeface(Typeface.DEFAULT);
            // Only a response with code 0 fills the date views; the empty error and finish
            // callbacks leave them unchanged on failure.
            CommonModel.newInstance().getLunarData(date, new OtherObserver<LunarBean>() {


                @Override
                protected void onSuccess(LunarBean bean) {
                    if (bean.getCode() == 0) {
                        //当前日期
                        LunarBean.DataBean data = bean.getData();
                        tv_lunaryear.setText(data.getCYear() + "[" + data.getCAnimal() + "]年");
                        tv_lunar_day.setText("农历" + data.getHzMonth() + "月" + data.getHzDay());
                        tv_day.setText(data.getSDay());
                        tv_month.setText("/" + data.getSMonth());
                        tv_lunar_date.setText(data.getCMonth() + "月" + data.getCDay() + "日");
                    }

                }

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onError(String msg) {


                }

                @Override
                protected void onFinish() {

                }
            });
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_square_daily_detail);
    }

    public void clickView(View view) {
        // Wired from the three views hooked up in SquareDailyDetailActivity_ViewBinding.
        switch (view.getId()) {
            case R.id.iv_icon:
                Intent intent = new Intent(mContext, PersonalPageActivity.class);
                // Reads item.userId, so this relies on initData having found the post.
                intent.putExtra("item", item.userId);
                startActivity(intent);
                break;
            case R.id.iv_bottom:
                openDialog();
                break;
            case R.id.iv_comment:
                addComment();
                break;
        }

    }

    /**
     * 底部弹窗
     */
    private void openDialog() {
        // Hands the whole post to the bottom sheet under the same "item" key used by this
        // activity's intent.
        SquareDialogFragment fragment = new SquareDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", item);
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "");
    }

    /**
     * 添加评价
     */
    private void addComment() {

        commentStr = et_comment.getText().toString();
        // An empty input only shows a toast; no request is sent.
        if (TextUtils.isEmpty(commentStr)) {
            showToast("请填写评论");
            return;
        }
        KeyboardUtil.closeKeyboard(this);
        // The field is cleared before the request, so the text is not kept if posting fails.
        et_comment.getText().clear();
        // Posts a top-level comment on the post's id; the list is reloaded in
        // showAddCommentResult.
        squarePresenter.addComment(new AddCommentInput(item.id, commentStr, 3));

    }

    @Override
    public void showGetCommentsResult(CommentDataBean result) {
        // On a refresh the returned list replaces commentList; otherwise it is appended to both
        // commentList and the adapter.
        List<CommentDetailBean> list = result.getVideoCommentsVos();
        if (loadType == 144) {
            commentList = list;
            adapter.setNewData(commentList);
        } else {
            commentList.addAll(list);
            adapter.addData(list);
        }

        // Advances after every page, so after a refresh that requested page 1 the next load-more
        // requests page 2.
        pageNum++;
        // An empty page turns load-more off, which stops further paging.
        refreshLayout.setEnableLoadMore(!list.isEmpty());

        hideProgress();
        if (!list.isEmpty()) {
            // Each new page has to be expanded again so its replies show.
            expandableListView();
        }


    }

    private void expandableListView() {
        // Expands every group index now in commentList; at setup the list is still empty, so that
        // call does nothing.
        for (int i = 0; i < commentList.size(); i++) {
            expandableListView.expandGroup(i);

        }
    }

    @Override
    public void showAddCommentResult(String result) {
        showToast("评论成功");
        loadType = 144;
        pageNum = 1;
        // Resetting loadType and pageNum first makes the reload replace the list from page 1.
        refreshLayout.autoRefresh();

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        loadType = 128;
        getData();

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        loadType = 144;
        pageNum = 1;
        getData();

    }

    private void getData() {
        // Requests page pageNum for the post's id; item is non-null here because refreshes only
        // start when initData found it.
        CommentInputBean model = new CommentInputBean(pageNum, 3, item.id);
        squarePresenter.getComments(model);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // Shows the empty-comments layout when the list view has no rows.
        ll_no_comment.setVisibility(expandableListView.getAdapter().getCount() > 0 ? View.GONE : View.VISIBLE);
        if (loadType == 144) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }


    @Override
    public void showAddStarResult(String result) {

    }

    @Override
    public void showDeleteSquareResult(String result) {

    }


    @Override
    public void showAddCommentStarResult(String result) {

    }

    private void initExpandableListView() {
        //去掉默认带的箭头
        expandableListView.setGroupIndicator(null);
        //设置数据适配器
        adapter = new CommentExpandAdapter(mContext, commentList);
        expandableListView.setAdapter(adapter);
        //展开所有
        expandableListView();
        //设置点击事件

        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true below consumes the click, so tapping a group opens the reply
                // dialog instead of collapsing it.
                parent.isGroupExpanded(groupPosition);
                Logger.d("onGroupClick: 当前的评论id>>>" + commentList.get(groupPosition).id);
                showReplyDialog(groupPosition);
                return true;

            }
        });
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Returning false leaves the click to the list's default handling.
                showReplyDialog(groupPosition, childPosition);
                return false;
            }
        });
        //展开时重新计算列表高度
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
                // Sends the opposite of the current isCollection: 0 gives 1, any other value gives
                // 0.
                AddStarInput input = new AddStarInput(bean.videoId, bean.id, bean.isCollection == 0 ? 1 : 0, 3);
                squarePresenter.addStar(input);
            }

            @Override
            public void onHeadClick(String userID) {
                Intent intent = new Intent(mContext, PersonalPageActivity.class);
                intent.putExtra("item", userID);
                startActivity(intent);
            }
        });

    }

    /**
     * 回复评论
     *
     * @param position
     */
    private void showReplyDialog(int position) {
        final CommentDetailBean commentDetailBean = commentList.get(position);

        String userId = DataUtil.getUserId();
        // The dialog is not opened for the current user's own comment.
        if (userId.equals(commentDetailBean.userId)) {
            return;
        }
        // The reply is built from the comment's videoId, its author's userId and its id, and the
        // author's name becomes the hint.
        showEditCommentDialog(new AddCommentInput(commentDetailBean.videoId, commentDetailBean.userId,
                commentDetailBean.id, 3), commentDetailBean.userName);
    }

    /**
     * 回复回复
     *
     * @param position
     * @param replyPos
     */
    private void showReplyDialog(int position, int replyPos) {
        final CommentDetailBean commentDetailBean = commentList.get(position);
        // Uses the tapped reply's author but keeps the parent comment's id, so the new reply is
        // filed under the same top-level comment.
        CommentDetailBean replayDetaiBean = commentDetailBean.getChildComments().get(replyPos);
        String userId = DataUtil.getUserId();
        if (userId.equals(replayDetaiBean.userId)) {
            return;
        }
        showEditCommentDialog(new AddCommentInput(commentDetailBean.videoId, replayDetaiBean.userId,
                commentDetailBean.id, 3), replayDetaiBean.userName);
    }


    /**
     * 编辑评论弹窗
     *
     * @param input
     * @param name
     */
    private void showEditCommentDialog(AddCommentInput input, String name) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_comment, null);
        EditText et_content = view.findViewById(R.id.et_content);
        Button btn_send = view.findViewById(R.id.btb_send);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button is enabled only while the trimmed text is non-empty.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    btn_send.setEnabled(true);
                    btn_send.setBackgroundResource(R.drawable.comment_btn_able_bg);
                } else {
                    btn_send.setBackgroundResource(R.drawable.comment_btn_disable_bg);
                    btn_send.setEnabled(false);
                }
            }
        });
        if (!TextUtils.isEmpty(name)) {
            et_content.setHint("回复@" + name);
        }
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = et_content.getText().toString();
                input.setContent(content);
                // The reply is posted even if its text is empty, as the button's starting state
                // comes from the layout.
                addComment(input);
                // Closes the keyboard for the dialog stored in the field, which is the one just
                // created below.
                KeyboardUtil.closeKeyboard(alertDialog);
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            }
        });
        // Replaces any earlier dialog reference; only the newest one is closed by its send button.
        alertDialog = new AlertDialog.Builder(mContext).setView(view).create();
        alertDialog.show();
        KeyboardUtil.openKeyboard(mContext, et_content);

        // These window changes come after show(), and the zero padding with MATCH_PARENT width
        // makes the dialog span the screen at the bottom.
        Window dialogWindow = alertDialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度
        lp.gravity = Gravity.BOTTOM;
        lp.horizontalMargin = 0;
        dialogWindow.setAttributes(lp);
        dialogWindow.getDecorView().setBackgroundColor(Color.WHITE);

    }

    private void addComment(AddCommentInput input) {
        // Sets type 3 again on every reply input before posting.
        input.setType(3);
        squarePresenter.addComment(input);
    }
}
