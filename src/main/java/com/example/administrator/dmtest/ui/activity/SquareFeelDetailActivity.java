/*
 * Displays one square post passed in the intent as "item": its author, text, date, images, like
 * state and derived counts, above a paged, expandable list of comments with replies. Comment
 * loading, posting comments and replies, and liking posts and comments all go through the
 * CommentPresenter. The SquareDealPresenter is registered, but its two result callbacks here do
 * nothing. A refresh resets pageNum to 1 and calls getData, and showGetCommentsResult either
 * replaces or appends rows depending on loadType. It then advances pageNum and calls hideProgress,
 * which ends the matching refresh or load-more animation. Like changes are made locally on item
 * and sent back as the activity result on back once any like request has answered.
 */
package com.example.administrator.dmtest.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.GridLayoutManager;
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

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.CommentExpandAdapter;
import com.example.administrator.dmtest.adapter.ShowImageAdapter;
import com.example.administrator.dmtest.base.BaseActivity;
import com.example.administrator.dmtest.base.BaseRecyclerAdapter;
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
import com.example.administrator.dmtest.uti.PhotoPickerHelper;
import com.example.administrator.dmtest.uti.ShareUtils;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zgg.commonlibrary.glide.GlideHelper;
import com.zgg.commonlibrary.input.InputEditText;
import com.zgg.commonlibrary.utils.ArithUtils;
import com.zgg.commonlibrary.utils.EmptyUtils;
import com.zgg.commonlibrary.utils.ExpandableListViewUtils;
import com.zgg.commonlibrary.utils.KeyboardUtil;
import com.zgg.commonlibrary.utils.NestedExpandaleListView;
import com.zgg.commonlibrary.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 说说详情
 */
public class SquareFeelDetailActivity extends BaseActivity implements CommentContract.View, OnRefreshLoadMoreListener, SquareDealContract.View {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rl_pic)
    RelativeLayout rlPic;
    @BindView(R.id.recyclerView_pic)
    RecyclerView recyclerView_pic;
    @BindView(R.id.expandableListView)
    NestedExpandaleListView expandableListView;
    @BindView(R.id.ll_no_comment)
    LinearLayout ll_no_comment;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_comment)
    InputEditText et_comment;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_look_num)
    TextView tvLookNum;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.fb_like)
    FloatingActionButton fb_like;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    /**
     * The post being shown, read from the intent extra "item"; addLike mutates its likes and num
     * fields, and onBackPressed returns it to the caller.
     */
    private SquareBean item;
    /**
     * Holds the most recently built reply dialog; each call to showEditCommentDialog replaces it,
     * and its send button dismisses it.
     */
    private AlertDialog alertDialog;

    private CommentExpandAdapter adapter;
    /**
     * Handed to the adapter at construction and reassigned to the server's list on every refresh;
     * the group and child click listeners index into whatever list this field holds at that
     * moment.
     */
    private List<CommentDetailBean> commentList = new ArrayList<>();
    /**
     * Page to request next: onRefresh resets it to 1, and each comments result increments it, even
     * when the page comes back empty.
     */
    private int pageNum = 1;
    private String commentStr;
    /**
     * Set by showAddStarResult, which answers both post likes and comment likes; only when it is
     * true does onBackPressed set RESULT_OK.
     */
    private boolean isAddStar;
    private CommentPresenter squarePresenter;
    private SquareDealPresenter squareDealPresenter;
    /**
     * 0x90 marks a refresh and 0x80 a load-more; it chooses replace or append in
     * showGetCommentsResult and which finish call hideProgress makes.
     */
    private int loadType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_square_detail);
    }

    @Override
    protected void initData() {
        initExpandableListView();
        tvName.setTypeface(Typeface.DEFAULT);
        tvContent.setTypeface(Typeface.DEFAULT);
        tvDate.setTypeface(Typeface.DEFAULT);
        tvNew.setTypeface(Typeface.DEFAULT);
        squarePresenter = new CommentPresenter(this, CommentModel.newInstance());
        addPresenter(squarePresenter);

        squareDealPresenter = new SquareDealPresenter(this, SquareModel.newInstance());
        addPresenter(squareDealPresenter);
        // Load-more stays off until a comments page comes back non-empty (see
        // showGetCommentsResult).
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        setTitle("详情");
        item = (SquareBean) getIntent().getSerializableExtra("item");
        if (null != item) {
            // Triggers onRefresh, which requests the first page of comments for item.id.
            refreshLayout.autoRefresh();
            tvName.setText(item.nick_name);
            tvContent.setText(item.content);
            tvDate.setText(TimeUtils.getSquareTime(item.create_time));
            GlideHelper.loadCircleImage(mContext, ivIcon, item.head_Img_url);

            String img = item.img;
            if (!TextUtils.isEmpty(img)) {
                List<String> imgData = new ArrayList<>();
                // The image field is a comma-separated list; for example "a.jpg,b.jpg" becomes two
                // entries, while a value without a comma is used whole.
                if (img.contains(",")) {
                    imgData.addAll(Arrays.asList(img.split(",")));
                } else {
                    imgData.add(img);
                }
                // Fewer than six images show only the first as a cover plus a count, for example
                // five images give "共5张照片"; six or more fill a three-column grid, where six images
                // make two rows.
                if (imgData.size() < 6) {
                    recyclerView_pic.setVisibility(View.GONE);
                    rlPic.setVisibility(View.VISIBLE);
                    GlideHelper.loadImage(mContext, iv_image, imgData.get(0));
                    tvCount.setText("共" + imgData.size() + "张照片");
                } else {
                    recyclerView_pic.setLayoutManager(new GridLayoutManager(mContext, 3));
                    ShowImageAdapter adapter = new ShowImageAdapter(mContext);
                    recyclerView_pic.setAdapter(adapter);
                    adapter.loadData(imgData);
                    recyclerView_pic.setVisibility(View.VISIBLE);
                    rlPic.setVisibility(View.GONE);
                    adapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener() {
                        @Override
                        public void onViewClick(View view, int position) {
                            // The preview receives a copy of the list and opens at the tapped grid
                            // position.
                            PhotoPickerHelper.startPreview(SquareFeelDetailActivity.this, 1, new ArrayList<>(imgData), position, false);
                        }
                    });
                }
            } else {
                recyclerView_pic.setVisibility(View.GONE);
            }
            // A likes value of "0" means not liked and any other non-null value means liked; when
            // it is null the button keeps its layout icon.
            if (null != item.likes) {
                if (!item.likes.equals("0")) {
                    setIcon(R.drawable.ic_add_star);
                } else {
                    setIcon(R.drawable.ic_add_star_befor);
                }
            }

        }
        // Skipped when no item was passed, like the block above; everything below relies on
        // item.
        if (null == item) {
            return;
        }
        // Both branches display the number; a zero count comes out as "0".
        int commentNum = item.commentNum;
        if (commentNum != 0) {
            tvCommentNum.setText(String.valueOf(commentNum));
        } else {
            tvCommentNum.setText("0");
        }

        String num = item.num;
        if (!EmptyUtils.isEmptyString(num)) {
            tvLikeNum.setText(num);
        } else {
            tvLikeNum.setText("0");
        }

        // The view count is derived, not read: commentNum cubed, halved, truncated, plus 16. For
        // example 3 comments give 27 × 0.5 = 13.5, which becomes 13 + 16 = 29, and 0 comments give
        // 16.
        double mul = ArithUtils.mul(Math.pow(commentNum, 3), 0.5);
        int lookNum = (int) mul + 16;
        tvLookNum.setText(String.valueOf(lookNum));

    }

    private void setIcon(int icon) {
        fb_like.setImageDrawable(getDrawable(icon));
    }

    /**
     * One handler for all bound clicks, switching on the view id.
     */
    @SuppressWarnings("all")
    @OnClick({R.id.iv_back, R.id.iv_comment, R.id.iv_bottom, R.id.rl_pic, R.id.fb_message, R.id.iv_icon, R.id.fb_share, R.id.fb_like})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_bottom:
                openDialog();
                break;
            case R.id.iv_comment:
                addComment();
                break;
            case R.id.rl_pic:
                if (null != item) {
                    // The cover tap previews every image, starting at the first.
                    PhotoPickerHelper.startPreview(this, 1, getImgData(), 0, false);
                }
                break;
            case R.id.fb_message:
                showEditCommentDialog();
                break;
            case R.id.iv_icon:
                Intent intent = new Intent(mContext, PersonalPageActivity.class);
                // Opens the author's page, passing the post's userId under the "item" key.
                intent.putExtra("item", item.userId);
                startActivity(intent);
                break;
            case R.id.fb_share:
                showShare();
                break;
            case R.id.fb_like:
                // The like button stays disabled until showAddStarResult re-enables it, so
                // repeated taps cannot send overlapping toggles.
                fb_like.setEnabled(false);
                addLike();
                break;
            default:
                break;
        }
    }

    private void showEditCommentDialog() {
        KeyboardUtil.openKeyboard(mContext, et_comment);
    }

    /**
     * Uses the same comma split as initData; a null or empty img gives an empty list.
     */
    private ArrayList<String> getImgData() {
        String img = item.img;
        ArrayList<String> imgData = new ArrayList<>();
        if (!TextUtils.isEmpty(img)) {

            if (img.contains(",")) {
                imgData.addAll(Arrays.asList(img.split(",")));
            } else {
                imgData.add(img);
            }
        }
        return imgData;
    }

    private void openDialog() {
        SquareDialogFragment fragment = new SquareDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", item);
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "");
    }

    private void showShare() {
        String img = item.img;
        String coverImg = img;
        // The share cover is the first comma-separated image, or the whole field when it has no
        // comma; a null img passes null through.
        if (null != coverImg && coverImg.contains(",")) {
            coverImg = img.split(",")[0];
        }
        ShareUtils.shareSquare(mContext, item.id, "稻趣广场", item.content, coverImg);
    }

    /**
     * The icon, flag and count change before the request is sent, without waiting for the server.
     * A non-empty num must parse as an integer or parseInt throws; an empty num counts as zero.
     */
    private void addLike() {
        if (null == item.likes || item.likes.equals("0")) {
            setIcon(R.drawable.ic_add_star);
            item.likes = "1";
            // For example, liking with num "4" stores "5", and unliking from "5" stores "4".
            item.num = String.valueOf(parseNum(item.num) + 1);
            // The second argument is 1 to like and 0 to unlike; the other values are passed
            // unchanged on both paths.
            AddStarInput addStarInput = new AddStarInput(item.id, 1, 1, 3);
            squarePresenter.addStar(addStarInput);
        } else {
            item.likes = "0";
            item.num = String.valueOf(parseNum(item.num) - 1);
            setIcon(R.drawable.ic_add_star_befor);
            AddStarInput addStarInput = new AddStarInput(item.id, 0, 1, 3);
            squarePresenter.addStar(addStarInput);
        }
    }

    private int parseNum(String num) {
        return EmptyUtils.isEmptyString(num) ? 0 : Integer.parseInt(num);
    }

    /**
     * Posts a top-level comment from the bottom input field. Empty text only shows a toast.
     * Otherwise the keyboard is closed and the field is cleared before the request, and success
     * arrives in showAddCommentResult.
     */
    private void addComment() {
        commentStr = et_comment.getText().toString();
        if (TextUtils.isEmpty(commentStr)) {
            showToast("请填写评论");
            return;
        }
        KeyboardUtil.closeKeyboard(this);
        et_comment.getText().clear();
        AddCommentInput input = new AddCommentInput(item.id, commentStr, 3);
        squarePresenter.addComment(input);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Keeps pageNum, which already points past the last page loaded, so the next page is
        // appended.
        loadType = 0x80;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadType = 0x90;
        pageNum = 1;
        getData();
    }

    @Override
    public void showAddCommentResult(String result) {
        showToast("评论成功");
        // Reloads from page 1 so that the new comment shows in the list.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showAddStarResult(String result) {
        isAddStar = true;
        // The toast shows only when the request was a like, because an unlike has already set
        // likes to "0". Comment likes also end here and re-enable the post's like button.
        fb_like.setEnabled(true);
        if (!item.likes.equals("0"))
            showToast("点赞成功");
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        // The empty-state view is shown exactly when the adapter has no comment groups.
        ll_no_comment.setVisibility(expandableListView.getAdapter().getCount() > 0 ? View.GONE : View.VISIBLE);
        if (loadType == 0x90) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showAddCommentStarResult(String result) {

    }

    @Override
    public void showDeleteSquareResult(String result) {

    }

    private void getData() {
        // Requests the page held in pageNum for this post; the value 3 is the same one passed in
        // every request this class builds.
        CommentInputBean bean = new CommentInputBean(pageNum, 3, item.id);
        squarePresenter.getComments(bean);
    }

    /**
     * Expands every group by index in commentList so that all replies stay visible; it runs after
     * each non-empty page.
     */
    private void expandableListView() {
        for (int i = 0; i < commentList.size(); i++) {
            expandableListView.expandGroup(i);
        }
    }

    @Override
    public void showGetCommentsResult(CommentDataBean result) {
        List<CommentDetailBean> data = result.getVideoCommentsVos();
        // On a refresh the field takes the server's list and the adapter is reset to it; on
        // load-more the page is appended to both commentList and the adapter.
        if (loadType == 0x90) {

            commentList = data;
            adapter.setNewData(commentList);
        } else {
            commentList.addAll(data);
            adapter.addData(data);
        }

        pageNum++;
        // Load-more stays enabled while pages return data; the first empty page turns it off.
        refreshLayout.setEnableLoadMore(!data.isEmpty());
        hideProgress();
        if (!data.isEmpty()) {
            expandableListView();
        }
    }

    private void initExpandableListView() {
        // A null indicator removes the default expand arrow from group rows.
        expandableListView.setGroupIndicator(null);
        adapter = new CommentExpandAdapter(mContext, commentList);
        expandableListView.setAdapter(adapter);
        //遍历所有group,将所有项设置成默认展开
        expandableListView();
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                parent.isGroupExpanded(groupPosition);
                Logger.d("onGroupClick: 当前的评论id>>>" + commentList.get(groupPosition).id);
                showReplyDialog(groupPosition);
                // Returning true consumes the tap, so the group neither collapses nor expands and
                // the reply dialog opens instead.
                return true;
            }
        });
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                showReplyDialog(groupPosition, childPosition);
                // Opens a reply aimed at the child comment's author; returning false leaves the
                // click unconsumed.
                return false;
            }
        });
        // Each time a group expands, the utility recalculates the child and group view heights.
        expandableListView.setOnGroupExpandListener(groupPosition -> {
            ExpandableListViewUtils.setChildViewHeight(expandableListView, groupPosition, true);
            ExpandableListViewUtils.setGroupViewHeight(expandableListView);
        });
        adapter.setOnDealListener(new CommentExpandAdapter.OnDealListener() {
            @Override
            public void onLikeClick(int position) {
                CommentDetailBean bean = commentList.get(position);
                // The flag sent is the opposite of the comment's isCollection (0 becomes 1,
                // anything else becomes 0). The local bean is not updated here, so the row keeps
                // its old value until the list reloads.
                AddStarInput input = new AddStarInput(bean.videoId, bean.id, bean.isCollection == 0 ? 1 : 0, 3);
                squarePresenter.addStar(input);
            }

            @Override
            public void onHeadClick(String userId) {
                Intent intent = new Intent(mContext, PersonalPageActivity.class);
                intent.putExtra("item", userId);
                startActivity(intent);
            }
        });
    }

    private void showReplyDialog(int groupPosition) {
        CommentDetailBean bean = commentList.get(groupPosition);
        // Tapping one's own comment does nothing; only other users' comments open a reply.
        if (DataUtil.getUserId().equals(bean.userId))
            return;
        // The reply carries the post's videoId, the target user and the parent comment's id; the
        // content is filled in when send is pressed.
        AddCommentInput input = new AddCommentInput(bean.videoId, bean.userId, bean.id, 3);

        showEditCommentDialog(input, bean.userName);

    }

    private void showReplyDialog(int groupPosition, int childPosition) {
        CommentDetailBean bean = commentList.get(groupPosition);
        // A reply to a child is still attached to the parent group's comment id, but it addresses
        // the child's author.
        CommentDetailBean childBean = (CommentDetailBean) bean.getChildComments().get(childPosition);
        if (DataUtil.getUserId().equals(childBean.userId))
            return;
        AddCommentInput input = new AddCommentInput(bean.videoId, childBean.userId, bean.id, 3);

        showEditCommentDialog(input, childBean.userName);
    }

    /**
     * Builds a reply dialog anchored at the bottom around a custom layout. The send button is
     * enabled only while the trimmed text is non-blank, and pressing it fills in the prepared
     * input and posts it.
     */
    private void showEditCommentDialog(AddCommentInput input, String userName) {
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
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    btn_send.setEnabled(true);
                    btn_send.setBackgroundResource(R.drawable.comment_btn_able_bg);
                } else {
                    btn_send.setBackgroundResource(R.drawable.comment_btn_disable_bg);
                    btn_send.setEnabled(false);
                }
            }
        });
        // With a user name the hint reads "回复@name"; without one the layout's hint stays.
        if (!TextUtils.isEmpty(userName))
            et_content.setHint("回复@" + userName);

        //发送按钮点击
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = et_content.getText().toString();
                // Mutates the same input object that the reply-dialog caller built, then hands it
                // to addComment.
                input.setContent(content);
                addComment(input);
                // The keyboard is closed through the dialog before the dialog is dismissed.
                KeyboardUtil.closeKeyboard(alertDialog);
                if (null != alertDialog)
                    alertDialog.dismiss();
            }
        });
        alertDialog = new AlertDialog.Builder(mContext).setView(view).create();
        alertDialog.show();
        KeyboardUtil.openKeyboard(mContext, et_content);

        Window window = alertDialog.getWindow();

        // Stretches the dialog window to full width, pins it to the bottom and removes its padding
        // and margins, giving a flush input bar on a white background.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        lp.horizontalMargin = 0;

        window.setAttributes(lp);
        window.getDecorView().setBackgroundColor(Color.WHITE);
    }


    private void addComment(AddCommentInput input) {
        // Sets the type to 3 again before sending, so every comment and reply request carries that
        // value.
        input.setType(3);
        squarePresenter.addComment(input);
    }

    @Override
    public void onBackPressed() {
        // Returns the possibly changed item only after a like request has answered; otherwise the
        // caller gets the default result.
        if (isAddStar) {
            Intent intent = new Intent();
            intent.putExtra("item", item);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }
}
