/*
 * Displays one square post, received as the Serializable "item" extra, together with its paged
 * comment thread, and lets the user like, share, comment and reply. Loading runs in a loop:
 * initData calls autoRefresh, the refresh listener calls getData, the CommentPresenter fetches the
 * comments, and its result comes back through showGetCommentsResult and then hideProgress. likes
 * and comments go through the same presenter and report back through showAddStarResult and
 * showAddCommentResult. loadType and pageNum are the state shared between the refresh and
 * load-more callbacks and the result callbacks. The field isAddStar decides whether going back
 * returns the locally changed item to the caller.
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
import com.example.administrator.dmtest.uti.ShareUtils;
import com.example.administrator.dmtest.widget.TextViewVertical;
import com.github.promeg.pinyinhelper.Pinyin;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zgg.commonlibrary.glide.GlideHelper;
import com.zgg.commonlibrary.input.InputEditText;
import com.zgg.commonlibrary.utils.ExpandableListViewUtils;
import com.zgg.commonlibrary.utils.KeyboardUtil;
import com.zgg.commonlibrary.utils.NestedExpandaleListView;
import com.zgg.commonlibrary.utils.ZoomButtonUtil;

import java.util.ArrayList;
import java.util.List;

public class SquareStyleDetailActivity extends BaseActivity implements CommentContract.View, OnRefreshLoadMoreListener,SquareDealContract.View {

    ImageView ivIcon;
    TextView tvName;
    TextView tvContent;
    TextViewVertical tvTitle;
    TextView tv_pinyin;

    //用来显示评论
    SmartRefreshLayout refreshLayout;
    private CommentPresenter squarePresenter;
    /**
     * Group positions reported by the list listeners index into this list, so it must hold the
     * same comments, in the same order, as the adapter's groups.
     */
    private List<CommentDetailBean> commentList = new ArrayList<>();
    /**
     * 144 marks a refresh and 128 a load-more. hideProgress reads this to decide which
     * SmartRefreshLayout animation to finish.
     */
    private int loadType;
    /**
     * Next page to request. It is reset to 1 on each refresh and incremented after every comments
     * result.
     */
    private int pageNum = 1;
    LinearLayout ll_no_comment;
    TextView tvNew;
    InputEditText et_comment;
    NestedExpandaleListView expandableListView;
    private CommentExpandAdapter adapter;
    private AlertDialog alertDialog;
    ImageView ivBg;
    FloatingActionButton fb_like;
    FloatingActionButton fb_share;
    FloatingActionButton fb_message;

    //点赞
    private boolean isAddStar;
    private SquareDealPresenter squareDealPresenter;
    private static final int COLLECT_OK = 1;
    private SquareBean item;
    private String commentStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_square_style_detail);
    }

    @Override
    protected void initData() {
        initExpandableListView();
        squarePresenter = new CommentPresenter(this, CommentModel.newInstance());
        addPresenter(squarePresenter);
        squareDealPresenter = new SquareDealPresenter(this, SquareModel.newInstance());
        addPresenter(squareDealPresenter);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        tvNew.setTypeface(Typeface.DEFAULT);
        setTitle("详情");
        item = (SquareBean) getIntent().getSerializableExtra("item");
        // Without an item, nothing is loaded or shown. The return also comes before autoRefresh,
        // since getData needs item.id.
        if (item == null) return;
        refreshLayout.autoRefresh();
        String content = item.content;
        tvName.setTypeface(Typeface.DEFAULT);//设置字体
        Typeface my_typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/title_regular.ttf");
        tvTitle.setTypeface(my_typeface);
        tvName.setText(item.nick_name);
        if (content != null) {
            // With no dash, the whole content is used both as tvContent and as tvTitle. The pinyin
            // is of the whole text, with one syllable per line, lowercased.
            if (!content.contains("-")) {
                tvContent.setText(content);
                tvTitle.setText(content);
                tv_pinyin.setText(Pinyin.toPinyin(content, "\n").toLowerCase());
            } else {
                //这里需要处理，因为内容是从标题和内容两部分构成，所以需要去掉标题
                String[] split = content.split("-", -1);
                String title = split[0];
                tvContent.setText(title);

                String substring = content.substring(title.length() + 1, content.length());
                tvTitle.setText(substring);
                //显示拼音 toPinyin(String pinyinStr, String separator)
                tv_pinyin.setText(Pinyin.toPinyin(title, "\n").toLowerCase());
            }
        }
        GlideHelper.loadCircleImage(mContext, ivIcon, item.head_Img_url);
        GlideHelper.loadCircleImage(mContext, ivBg, item.img);
        // A value of "0" shows the empty star, and any other value the filled one. A null value
        // leaves the button's default icon.
        if(item.likes!=null){
            if (!item.likes.equals("0")) {
                setIcon(R.drawable.ic_add_star);
            } else {
                setIcon(R.drawable.ic_add_star_befor);
            }
        }
        ZoomButtonUtil.setClickZoomEffect(fb_like);
        ZoomButtonUtil.setClickZoomEffect(fb_share);
        ZoomButtonUtil.setClickZoomEffect(fb_message);
    }

    private void setIcon(int resId) {
        fb_like.setImageDrawable(getDrawable(resId));
    }

    /**
     * Single click entry point for the views bound by id. iv_icon opens the author's personal
     * page, passing item.userId under the key "item".
     */
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.fb_like:
                addLike();
                break;
            case R.id.fb_message://回复评论
                showEditCommentDialog();
                break;
            case R.id.fb_share:
                showShare();
                break;
            case R.id.iv_bottom:
                openDialog();
                break;
            case R.id.iv_comment:
                addComment();
                break;
            case R.id.iv_icon:
                Intent intent = new Intent(mContext, PersonalPageActivity.class);
                intent.putExtra("item", item.userId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void addLike() {
        //加上按钮状态和判断
        fb_like.setEnabled(false);
        // The state is updated locally before the request. For example, likes "0" and num "5"
        // become "1" and "6", and the request is sent with 1 as the second argument, while
        // removing a like sends 0. num must be an integer string, or parseInt throws.
        if (item.likes == null || item.likes.equals("0")) {
            setIcon(R.drawable.ic_add_star);
            //数值+1
            item.likes = "1";
            item.num = String.valueOf(Integer.parseInt(item.num) + 1);
            AddStarInput addStarInput = new AddStarInput(item.id, 1, 1,3);
            squarePresenter.addStar(addStarInput);
        } else {
            item.likes = "0";
            item.num = String.valueOf(Integer.parseInt(item.num) - 1);
            setIcon(R.drawable.ic_add_star_befor);
            AddStarInput addStarInput = new AddStarInput(item.id, 0, 1,3);
            squarePresenter.addStar(addStarInput);
        }
    }


    /**
     * Only focuses the bottom input and opens the keyboard. The text is sent later, when
     * iv_comment is tapped and addComment runs.
     */
    private void showEditCommentDialog() {
        KeyboardUtil.openKeyboard(mContext, et_comment);
    }

    private void showShare() {
        //分享是第一张图
        String img = item.img;
        // img may list several URLs separated by commas, and only the first is shared. For
        // example, "a.jpg,b.jpg" gives "a.jpg".
        if (img != null && img.contains(",")) {
            String[] split = img.split(",");
            img = split[0];
        }
        ShareUtils.shareSquare(mContext, item.id, "稻趣广场", item.content, img);
    }

    /**
     * Hands the whole item to SquareDialogFragment through its arguments, under the same "item"
     * key.
     */
    private void openDialog() {
        SquareDialogFragment squareDialogFragment = new SquareDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", item);
        squareDialogFragment.setArguments(bundle);
        squareDialogFragment.show(getSupportFragmentManager(), "");
    }

    private void addComment() {
        commentStr = et_comment.getText().toString();
        // Only an empty string is rejected here, so whitespace alone is sent as a comment.
        if (TextUtils.isEmpty(commentStr)) {
            showToast("请填写评论");
            return;
        }
        KeyboardUtil.closeKeyboard(this);
        // The input is cleared as soon as the text is captured in commentStr, before the request
        // result is known.
        et_comment.getText().clear();
        AddCommentInput addCommentInput = new AddCommentInput(item.id, commentStr, 3);
        squarePresenter.addComment(addCommentInput);
    }

    @Override
    public void showAddCommentStarResult(String result) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // pageNum is left unchanged here, so a load-more asks for the page after the last one
        // received.
        loadType = 128;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadType = 144;
        pageNum = 1;
        getData();
    }

    /**
     * Posting succeeded, so the list is reloaded from page 1 to show the new comment. autoRefresh
     * also ends up in onRefresh, which resets the same two values again.
     */
    @Override
    public void showAddCommentResult(String result) {
        showToast("评论成功");
        loadType = 144;
        pageNum = 1;
        refreshLayout.autoRefresh();
    }

    /**
     * This handles results for both the post like and comment likes. The toast depends only on the
     * post's likes value, so un-liking the post shows no message.
     */
    @Override
    public void showAddStarResult(String result) {
        isAddStar = true;
        fb_like.setEnabled(true);
        if (!item.likes.equals("0")) {
            showToast("点赞成功");
        }
    }

    private void getData() {
        // Requests page pageNum of the comments on this post.
        CommentInputBean commentInputBean = new CommentInputBean(pageNum,3, item.id);
        squarePresenter.getComments(commentInputBean);
    }

    @Override
    public void hideProgress() {
        super.hideProgress();
        //动态展示隐藏
        ll_no_comment.setVisibility(expandableListView.getAdapter().getCount() > 0 ? View.GONE : View.VISIBLE);
        if (loadType == 144) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showGetCommentsResult(CommentDataBean commentDataBean) {
        List<CommentDetailBean> commentList = commentDataBean.getVideoCommentsVos();
        if (loadType == 144) {
            this.commentList = commentList;
            adapter.setNewData(this.commentList);
        } else {
            this.commentList.addAll(commentList);
            adapter.addData(commentList);
        }
        pageNum++;
        // Load-more stays enabled only while pages come back non-empty. For example, refresh page
        // 1 returns 10 items, so pageNum becomes 2 and load-more is on. If page 2 then returns 0
        // items, pageNum becomes 3 and load-more is turned off.
        refreshLayout.setEnableLoadMore(!commentList.isEmpty());
        hideProgress();
        if(!commentList.isEmpty()){
            expandableListView();
        }
    }

    //设置展开
    private void expandableListView() {
        // Expands every group in commentList, so replies are always visible rather than toggled by
        // the user.
        for (int i = 0; i < commentList.size(); i++) {
            expandableListView.expandGroup(i);
        }
    }

    private void initExpandableListView() {
        //去除指示器
        expandableListView.setGroupIndicator(null);
        adapter = new CommentExpandAdapter(mContext, commentList);
        expandableListView.setAdapter(adapter);
        expandableListView();
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                parent.isGroupExpanded(groupPosition);
                Logger.d("onGroupClick: 当前的评论id>>>" + commentList.get(groupPosition).id);
                showReplyDialog(groupPosition);
                // Returning true consumes the tap, so the group does not collapse. Tapping a group
                // opens a reply to it instead.
                return true;
            }
        });

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                showReplyDialog(groupPosition, childPosition);
                return false;
            }
        });

        //设置展开监听器
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // After a group expands, the child and group heights are recalculated through
                // ExpandableListViewUtils.
                ExpandableListViewUtils.setChildViewHeight(expandableListView, groupPosition, true);
                ExpandableListViewUtils.setGroupViewHeight(expandableListView);

            }
        });

        //设置子项的点赞监听
        adapter.setOnDealListener(new CommentExpandAdapter.OnDealListener() {
            @Override
            public void onLikeClick(int pos) {
                CommentDetailBean commentBean = commentList.get(pos);
                //点赞或取消点赞
                AddStarInput addStarInput = new AddStarInput(commentBean.videoId, commentBean.id, commentBean.isCollection == 0 ?1 : 0,3);
                squarePresenter.addStar(addStarInput);
            }

            @Override
            public void onHeadClick(String userId) {
                Intent intent = new Intent(mContext, PersonalPageActivity.class);
                intent.putExtra("item", userId);
                startActivity(intent);
            }
        });

    }

    private void showReplyDialog(int pos) {
        //回复@后的人
        CommentDetailBean detailBean = commentList.get(pos);
        // Tapping your own comment does nothing, so the user cannot reply to themselves.
        if (DataUtil.getUserId().equals(detailBean.userId)) return;
        showEditCommentDialog(new AddCommentInput(detailBean.videoId, detailBean.userId, detailBean.id), detailBean.userName);
    }

    private void showReplyDialog(int groupPos, int childPos) {
        CommentDetailBean detailBean = commentList.get(groupPos);
        CommentDetailBean childDetailBean = detailBean.getChildComments().get(childPos);
        // A reply to a child comment targets the child's author, but it is still attached to the
        // top-level comment's id, so all replies stay one level deep.
        if (DataUtil.getUserId().equals(childDetailBean.userId)) return;
        showEditCommentDialog(new AddCommentInput(detailBean.videoId, childDetailBean.userId, detailBean.id), childDetailBean.userName);
    }


    /**
     * Builds a bottom-anchored, full-width reply dialog each time it is called, replacing
     * alertDialog. The send button is enabled only while the trimmed text is non-empty.
     */
    private void showEditCommentDialog(AddCommentInput input, String userName) {
        View myView = LayoutInflater.from(mContext).inflate(R.layout.layout_comment, null);
        EditText et_content = myView.findViewById(R.id.et_content);
        Button btn_send = myView.findViewById(R.id.btb_send);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                if (!TextUtils.isEmpty(string.trim())) {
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
                // The text is stored into the prebuilt input, which already holds the post id, the
                // replied-to user and the parent comment id.
                String commentStr = et_content.getText().toString();
                input.setContent(commentStr);
                addComment(input);
                KeyboardUtil.closeKeyboard(alertDialog);
                if (alertDialog != null)
                    alertDialog.dismiss();
            }
        });
        alertDialog = new AlertDialog.Builder(mContext).setView(myView).create();
        alertDialog.show();
        KeyboardUtil.openKeyboard(mContext, et_content);
        // The window is adjusted after show(): padding is removed, and it is set to full width,
        // pinned to the bottom, with a white background.
        Window dialogWindow = alertDialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        lp.horizontalMargin = 0;
        dialogWindow.setAttributes(lp);
        dialogWindow.getDecorView().setBackgroundColor(Color.WHITE);
    }

    private void addComment(AddCommentInput input) {
        // Type 3 is the same value used for the plain comment in addComment(), so replies and
        // top-level comments share one type.
        input.setType(3);
        squarePresenter.addComment(input);
    }

    @Override
    public void onBackPressed() {
        // The item, with its changed likes and num, is returned only after a star request has
        // succeeded. Otherwise no result is set before finishing.
        if (isAddStar) {
            Intent intent = new Intent();
            intent.putExtra("item", item);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @Override
    public void showDeleteSquareResult(String response) {

    }
}
