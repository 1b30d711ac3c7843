/*
 * Shows one square post passed in the intent extra "item": its text, its like count and its like
 * state, with a paged list of comments and their nested replies. initData creates the comment and
 * square presenters, sets up the expandable list and starts an automatic refresh. That refresh
 * runs onRefresh, then getData, then CommentPresenter.getComments, and the page comes back in
 * showGetCommentsResult. The shared fields loadType and pageNum decide whether a page replaces or
 * extends the list, and which finish call hideProgress makes. Likes change the item locally before
 * the request goes out, and replies are typed into a bottom dialog. A successful comment reloads
 * the list from page 1.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.CommentExpandAdapter;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.bean.AddCommentInput;
import com.example.administrator.dmtest.bean.AddStarInput;
import com.example.administrator.dmtest.bean.CommentDataBean;
import com.example.administrator.dmtest.bean.CommentDetailBean;
import com.example.administrator.dmtest.bean.CommentInputBean;
import com.example.administrator.dmtest.bean.SquareBean;
import com.example.administrator.dmtest.mvp.contract.CommentContract;
import com.example.administrator.dmtest.mvp.contract.SquareDealContract;
import com.example.administrator.dmtest.mvp.model.CommentModel;
import com.example.administrator.dmtest.mvp.model.SquareModel;
import com.example.administrator.dmtest.mvp.presenter.CommentPresenter;
import com.example.administrator.dmtest.mvp.presenter.SquareDealPresenter;
import com.example.administrator.dmtest.ui.dialog.SquareDialogFragment;
import com.example.administrator.dmtest.uti.DataUtil;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zgg.commonlibrary.input.InputEditText;
import com.zgg.commonlibrary.utils.ExpandableListViewUtils;
import com.zgg.commonlibrary.utils.KeyboardUtil;
import com.zgg.commonlibrary.utils.NestedExpandaleListView;
import com.zgg.commonlibrary.utils.ZoomButtonUtil;

import java.util.ArrayList;
import java.util.List;

public class SquareWhiteCardDetailActivity extends BaseActivity implements CommentContract.View, OnRefreshLoadMoreListener, SquareDealContract.View {


    /**
     * Package-private so SquareWhiteCardDetailActivity_ViewBinding can assign these views; they
     * are null after unbind.
     */
    SmartRefreshLayout refreshLayout;
    LinearLayout ll_no_comment;
    TextView tvNew;
    InputEditText et_comment;
    FloatingActionButton fb_like;
    TextView tvContent;
    TextView tv_like;
    NestedExpandaleListView expandableListView;
    private CommentPresenter squarePresenter;
    private CommentExpandAdapter adapter;
    /**
     * Groups shown by the adapter; group positions from list callbacks index straight into this
     * list, so it must stay in step with the adapter's data.
     */
    private List<CommentDetailBean> commentList = new ArrayList<>();
    /**
     * Next page to request: reset to 1 on refresh and raised by one after each page arrives, even
     * an empty one.
     */
    private int pageNum = 1;
    //128：加载更多，144：刷新
    private int loadType;
    private String commentStr;
    private SquareBean item;
    /**
     * Set to true once any star result arrives and never reset; onBackPressed reads it to decide
     * whether to return the changed item.
     */
    private boolean isAddStar;//是否点赞
    /**
     * The most recently opened reply dialog; each new dialog overwrites it.
     */
    private AlertDialog alertDialog;
    private SquareDealPresenter squareDealPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_square_white_card_detail);

    }

    @Override
    protected void initData() {
        // The adapter must exist before any presenter can deliver comments into it.
        initExpandableListView();
        squarePresenter = new CommentPresenter(this, CommentModel.newInstance());
        addPresenter(squarePresenter);
        squareDealPresenter=new SquareDealPresenter(this, SquareModel.newInstance());
        addPresenter(squareDealPresenter);
        // Load more stays off until a page arrives with at least one comment.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        tvNew.setTypeface(Typeface.DEFAULT);
        setTitle("详情");
        item = (SquareBean) getIntent().getSerializableExtra("item");
        if (item != null) {
            // autoRefresh invokes onRefresh through the listener set just above, so that listener
            // must be registered first; with no "item" extra, nothing is loaded.
            refreshLayout.autoRefresh();
            tvContent.setText(item.content);
            tv_like.setText(item.num + "人喜欢了");
            // The string "0" means not liked; any other value counts as liked.
            if (!item.likes.equals("0")) {
                setIcon(R.drawable.ic_add_star);
            } else {
                setIcon(R.drawable.ic_add_star_befor);
            }
            ZoomButtonUtil.setClickZoomEffect(fb_like);
        }

    }

    private void setIcon(int res) {
        fb_like.setImageDrawable(getDrawable(res));
    }


    /**
     * Handles the four views the binding routes here; other ids fall through with no effect.
     */
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_comment:
                addComment();
                break;
            case R.id.iv_bottom:
                openDialog();
                break;
            case R.id.fb_like:
                addLike();
                break;
        }
    }

    private void openDialog() {
        // The dialog fragment gets the same post under the "item" argument key.
        SquareDialogFragment fragment=new SquareDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", item);
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "");
    }

    /**
     * 点赞
     */
    private void addLike() {
        // Updates the icon and count before the request is sent. For example, when num is "5",
        // liking sets likes to "1", num to "6" and sends AddStarInput(id, 1, 1, 3), while unliking
        // sends 0 as the second value. A num that is not an integer makes parseInt throw.
        if (item.likes.equals("0")) {
            setIcon(R.drawable.ic_add_star);
            item.likes = "1";
            //点赞数
            item.num = (String.valueOf(Integer.parseInt(item.num) + 1));
            AddStarInput inoput = new AddStarInput(item.id,1,1,3);
            squarePresenter.addStar(inoput);
        } else {
            item.likes = "0";
            item.num = (String.valueOf(Integer.parseInt(item.num) - 1));
            setIcon(R.drawable.ic_add_star_befor);
            AddStarInput inoput = new AddStarInput(item.id,0,1,3);
            squarePresenter.addStar(inoput);
        }
        tv_like.setText(item.num + "人喜欢了");
    }

    private void addComment() {
        commentStr = et_comment.getText().toString();
        // Empty input only shows a toast. Otherwise the keyboard is closed and the field cleared
        // before the request, so the typed text is gone whether the request succeeds or not.
        if (TextUtils.isEmpty(commentStr)) {
            showToast("请填写评论");
        } else {
            //收起键盘
            KeyboardUtil.closeKeyboard(this);
            et_comment.getText().clear();
            // The 3 is the same type code passed with every comment, star and list request in this
            // class.
            AddCommentInput input = new AddCommentInput(item.id, commentStr,3);
            squarePresenter.addComment(input);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Keeps pageNum, so the page after the last loaded one is requested.
        loadType = 128;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts at page 1; showGetCommentsResult then replaces the list instead of appending.
        loadType = 144;
        pageNum = 1;
        getData();
    }

    @Override
    public void showDeleteSquareResult(String result) {

    }

    @Override
    public void showAddCommentResult(String result) {
        showToast("评论成功");
        // These match what onRefresh sets again once autoRefresh fires it.
        loadType = 144;
        pageNum = 1;
        refreshLayout.autoRefresh();
    }

    @Override
    public void showAddStarResult(String result) {
        // Also reached from comment likes in the adapter, which use the same addStar call. The
        // toast checks the post's own likes flag whatever input triggered it.
        isAddStar = true;
        if (!item.likes.equals("0")) {
            showToast("点赞成功");
        }
    }

    @Override
    public void showAddCommentStarResult(String result) {
        showToast("点赞成功");
    }


    @Override
    public void hideProgress() {
        super.hideProgress();
        // Shows the empty placeholder when the list has no rows, then ends the spinner that
        // loadType says is running.
        ll_no_comment.setVisibility(expandableListView.getAdapter().getCount() > 0 ? View.GONE : View.VISIBLE);
        if (loadType == 144) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    private void getData() {
        // Requests page pageNum, with type 3, of comments on this post.
        CommentInputBean input = new CommentInputBean(pageNum, 3, item.id);
        squarePresenter.getComments(input);
    }

    @Override
    public void showGetCommentsResult(CommentDataBean dataBean) {
        // A refresh swaps in the new list and an append extends it. For example, page 1 with 10
        // comments leaves pageNum at 2 with load more on; an empty page 2 leaves pageNum at 3 with
        // load more off.
        List<CommentDetailBean> newList = dataBean.getVideoCommentsVos();
        if (loadType == 144) {
            commentList = newList;
            adapter.setNewData(commentList);
        } else {
            commentList.addAll(newList);
            adapter.addData(newList);
        }
        pageNum++;
        refreshLayout.setEnableLoadMore(!newList.isEmpty());
        hideProgress();
        // New groups start collapsed, so all groups are expanded again to show their replies.
        if (!newList.isEmpty()) {
            expandableListView();
        }
    }

    /**
     * Expands groups 0 to size minus one of commentList, which assumes the adapter has the same
     * group count.
     */
    private void expandableListView() {
        for (int i = 0; i < commentList.size(); i++) {
            expandableListView.expandGroup(i);
        }
    }

    private void initExpandableListView() {
        // Removes the default expand arrow.
        expandableListView.setGroupIndicator(null);
        adapter = new CommentExpandAdapter(mContext, commentList);
        expandableListView.setAdapter(adapter);
        expandableListView();
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // The return value of this call is unused. Returning true consumes the click, so
                // tapping a group opens a reply dialog instead of collapsing it.
                parent.isGroupExpanded(groupPosition);
                Logger.d("onGroupClick: 当前的评论id>>>" + commentList.get(groupPosition).id);
                showReplyDialog(groupPosition);
                return true;
            }
        });
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,int groupPosition, int childPosition, long id) {
                showReplyDialog(groupPosition, childPosition);
                // Returning false leaves the default child click handling in place.
                return false;
            }
        });
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Heights are recomputed after each expansion through ExpandableListViewUtils.
                ExpandableListViewUtils.setChildViewHeight(expandableListView, groupPosition, true);
                ExpandableListViewUtils.setGroupViewHeight(expandableListView);
            }
        });
        adapter.setOnDealListener(new CommentExpandAdapter.OnDealListener() {
            @Override
            public void onLikeClick(int position) {
                CommentDetailBean commonBean = commentList.get(position);
                // Flips the comment's isCollection state: 0 sends 1, and any other value sends 0.
                // The request uses the comment's videoId and id.
                AddStarInput addCommentInput = new AddStarInput(commonBean.videoId, commonBean.id, commonBean.isCollection == 0 ? 1 : 0, 3);
                squarePresenter.addStar(addCommentInput);
            }

            @Override
            public void onHeadClick(String userId) {
                // The user id is passed under the key "item".
                Intent intent = new Intent(mContext, PersonalPageActivity.class);
                intent.putExtra("item", userId);
                startActivity(intent);
            }

        });
    }

    /**
     * 显示回复信息弹窗
     */
    private void showReplyDialog(int groupPosition) {
        CommentDetailBean bean = commentList.get(groupPosition);
        // Tapping your own comment opens no dialog.
        if (DataUtil.getUserId().equals(bean.userId)) {
            return;
        }
        AddCommentInput addCommentInput = new AddCommentInput(bean.videoId, bean.userId, bean.id, 3);
        showEditCommentDialog(addCommentInput, bean.userName);
    }

    private void showReplyDialog(int groupPosition, int childPosition) {

        CommentDetailBean bean = commentList.get(groupPosition);
        CommentDetailBean childBean = bean.getChildComments().get(childPosition);
        if (DataUtil.getUserId().equals(childBean.userId)) {
            return;
        }
        // The reply is addressed to the child's author but attached under the parent comment's id.
        AddCommentInput addCommentInput = new AddCommentInput(bean.videoId, childBean.userId, bean.id, 3);
        showEditCommentDialog(addCommentInput, childBean.userName);
    }


    /**
     * 评论输入弹窗
     */
    private void showEditCommentDialog(final AddCommentInput addCommentInput, String userName) {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.layout_comment, null);
        final EditText et_content = dialogView.findViewById(R.id.et_content);
        final Button btn_send = dialogView.findViewById(R.id.btb_send);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Send is enabled only while the trimmed text is non-empty; the button's state
                // before any typing comes from the layout.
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
                // The untrimmed text is what gets sent.
                String s = et_content.getText().toString();
                addCommentInput.setContent(s);
                addComment(addCommentInput);
                KeyboardUtil.closeKeyboard(alertDialog);
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            }
        });

        // Built here so the send handler above can dismiss it through the field.
        alertDialog = new AlertDialog.Builder(mContext)
                .setView(dialogView).create();
        alertDialog.show();

        KeyboardUtil.openKeyboard(mContext, et_content);

        // Window attributes are applied after show: zero padding, full width and bottom gravity
        // make the dialog span the bottom edge.
        Window window = alertDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        attr.gravity = Gravity.BOTTOM;
        attr.horizontalMargin = 0;
        window.setAttributes(attr);
        window.getDecorView().setBackgroundColor(Color.WHITE);

    }


    private void addComment(AddCommentInput input) {
        // Forces type 3 whatever the input carried before.
        input.setType(3);
        squarePresenter.addComment(input);
    }

    @Override
    public void onBackPressed() {
        // The item is returned as a result only after a star result arrived; otherwise the caller
        // gets no data.
        if (isAddStar) {
            Intent intent = new Intent();
            intent.putExtra("item", item);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }
}
