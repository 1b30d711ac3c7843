/*
 * Shows a bottom sheet-style dialog with comments for the "item" id and "type" given in the
 * arguments, loaded through the presenter once the view is ready. Each load result replaces
 * commentList, shows either the list or an empty placeholder, and rebuilds the expandable list
 * with every group expanded. Tapping a group or a child opens a separate bottom input dialog that
 * replies to that entry's author, and the comment label opens the same dialog for a new top-level
 * comment. Sending goes through addComment, which adds the type, and a successful send reloads the
 * whole list. The like action sends a toggled value built from the entry's isCollection.
 */
package com.example.administrator.dmtest.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.adapter.CommentExpandAdapter;
import com.example.administrator.dmtest.base.BaseDialogFragment;
import com.example.administrator.dmtest.bean.AddCommentInput;
import com.example.administrator.dmtest.bean.AddStarInput;
import com.example.administrator.dmtest.bean.CommentDataBean;
import com.example.administrator.dmtest.bean.CommentDetailBean;
import com.example.administrator.dmtest.bean.CommentInputBean;
import com.example.administrator.dmtest.mvp.contract.CommentContract;
import com.example.administrator.dmtest.mvp.model.CommentModel;
import com.example.administrator.dmtest.mvp.presenter.CommentPresenter;
import com.example.administrator.dmtest.ui.activity.PersonalPageActivity;
import com.example.administrator.dmtest.uti.DataUtil;
import com.orhanobut.logger.Logger;
import com.zgg.commonlibrary.utils.KeyboardOpenCloseUtil;
import com.zgg.commonlibrary.utils.KeyboardUtil;

import java.util.List;

public class CommentDialogFragment extends BaseDialogFragment implements CommentContract.View {
    ExpandableListView expandableListView;
    TextView tvCount;
    TextView tv_comment;
    LinearLayout ll_no_comment;

    private BottomSheetBehavior<View> mBehavior;

    private CommentExpandAdapter adapter;
    /**
     * The listeners look entries up by position in this list, and those positions match because
     * the adapter is built from the same list.
     */
    private List<CommentDetailBean> commentList;

    private CommentPresenter commentPresenter;
    private String commentId;
    private int type;
    /**
     * Holds the most recently opened input dialog, which the send button and the keyboard listener
     * both act on.
     */
    private AlertDialog alertDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle
            savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout
                .dialog_comment, null);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with an arguments bundle, because getArguments is
        // dereferenced directly. A missing "type" reads as 0.
        commentId = getArguments().getString("item");
        type = getArguments().getInt("type");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.animate_dialog);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Height is the screen height divided by 1.4 and truncated, so a 1920 px display gives
        // 1371 px.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (getScreenHeight(getActivity()) / 1.4));
    }

    @Override
    protected void initData() {
        tv_comment.setTypeface(Typeface.DEFAULT);
        commentPresenter = new CommentPresenter(this, CommentModel.newInstance());
        addPresenter(commentPresenter);
        getData();
    }

    private void getData() {
        // The request is rebuilt from the same id and type on every call, so a reload after
        // sending repeats the original query.
        CommentInputBean input = new CommentInputBean(1, type, commentId);
        commentPresenter.getComments(input);
    }

    /**
     * Returns the default display's height in pixels, read through the window service of the given
     * Context.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }


    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_comment:
                showCommentDialog();
                break;
        }
    }


    /**
     * Runs after every load and builds a new adapter over the current commentList. The loop
     * expands each group so replies are visible without a tap, and runs zero times for an empty
     * list.
     */
    private void initExpandableListView() {
        expandableListView.setGroupIndicator(null);
        adapter = new CommentExpandAdapter(mContext, commentList);
        expandableListView.setAdapter(adapter);
        for (int i = 0; i < commentList.size(); i++) {
            expandableListView.expandGroup(i);
        }

        // Returning true consumes the group tap, so the group neither collapses nor expands. The
        // reply dialog opens instead.
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                boolean isExpanded = parent.isGroupExpanded(groupPosition);

                Logger.d("onGroupClick: 当前的评论id>>>" + commentList.get(groupPosition).id);
                showReplyDialog(groupPosition);
                return true;
            }
        });

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Returning false leaves the child click unconsumed after the reply dialog opens.
                showReplyDialog(groupPosition, childPosition);
                return false;
            }
        });

        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });

        adapter.setOnDealListener(new CommentExpandAdapter.OnDealListener() {
            @Override
            public void onLikeClick(int groupPosition) {
                CommentDetailBean commentDetailBean = commentList.get(groupPosition);
                // The third value flips the current state, so isCollection 0 sends 1 and any other
                // value sends 0.
                AddStarInput input = new AddStarInput(commentDetailBean.videoId, commentDetailBean.id, commentDetailBean.isCollection == 0 ? 1 : 0);
                commentPresenter.addStar(input);

            }

            @Override
            public void onHeadClick(String id) {
                Intent intent = new Intent(mContext, PersonalPageActivity.class);
                intent.putExtra("item", id);
                startActivity(intent);
            }
        });

        KeyboardOpenCloseUtil keyboardOpenCloseUtil = new KeyboardOpenCloseUtil(getActivity());
        keyboardOpenCloseUtil.setOnKeyboardChangeListener(new KeyboardOpenCloseUtil.KeyboardChangeListener() {
            @Override
            public void onKeyboardShow(int heightDifference) {
                // 打开键盘后，设置不可取消，防止按屏幕时取消输入框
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
    }

    private void showReplyDialog(int groupPosition) {
        CommentDetailBean commentDetailBean = commentList.get(groupPosition);
        // Tapping one's own comment does nothing, because it is compared with the current user id.
        if (DataUtil.getUserId().equals(commentDetailBean.userId)) {
            return;
        }
        AddCommentInput input = new AddCommentInput(commentDetailBean.videoId, commentDetailBean.userId, commentDetailBean.id);
        showEditCommentDialog(input, commentDetailBean.userName);
    }

    private void showCommentDialog() {
        AddCommentInput input = new AddCommentInput(commentId);
        showEditCommentDialog(input, "");
    }

    /**
     * 回复评论的回复
     */
    private void showReplyDialog(int groupPosition, int childPosition) {
        CommentDetailBean commentDetailBean = commentList.get(groupPosition);
        CommentDetailBean commentDetailBean2 = commentDetailBean.getChildComments().get(childPosition);
        if (DataUtil.getUserId().equals(commentDetailBean2.userId)) {
            return;
        }
        // The parent id stays the top-level comment's id while the target user is the child's
        // author, so a reply to a reply is attached to the top-level thread.
        AddCommentInput input = new AddCommentInput(commentDetailBean.videoId, commentDetailBean2.userId, commentDetailBean.id);
        showEditCommentDialog(input, commentDetailBean2.userName);
    }

    /**
     * 编辑评论
     *
     * @param userName
     */
    private void showEditCommentDialog(AddCommentInput input, String userName) {

        // A new input view and dialog are built on each call, and alertDialog is overwritten with
        // the new one.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_comment, null);

        final EditText et_content = view.findViewById(R.id.et_content);
        final Button btn_send = view.findViewById(R.id.btb_send);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Send is enabled only when the trimmed text is non-empty, so "   " keeps it
                // disabled.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    btn_send.setEnabled(true);
                    btn_send.setBackgroundResource(R.drawable.comment_btn_able_bg);
                } else {
                    btn_send.setBackgroundResource(R.drawable.comment_btn_disable_bg);
                    btn_send.setEnabled(false);
                }
            }
        });

        // Only replies get a hint naming the author, because top-level comments pass an empty
        // name.
        if (!TextUtils.isEmpty(userName)) {
            et_content.setHint("回复@" + userName);

        }

        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is sent untrimmed, and the same input object captured from the caller
                // is filled in and posted.
                String content = et_content.getText().toString();
                input.setContent(content);
                addComment(input);
                KeyboardUtil.closeKeyboard(alertDialog);
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            }
        });

        // alertDialog is assigned before show, so the send button and the keyboard listener act on
        // this instance.
        alertDialog = new AlertDialog.Builder(mContext).setView(view).create();
        alertDialog.show();
        KeyboardUtil.openKeyboard(mContext, et_content);

        // Removing the decor padding and setting full width with bottom gravity makes the input
        // bar span the screen edge to edge at the bottom.
        Window window = alertDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        attributes.horizontalMargin = 0;
        window.setAttributes(attributes);
        window.getDecorView().setBackgroundColor(Color.WHITE);
    }

    private void addComment(AddCommentInput input) {
        // type is set here for every send, both replies and top-level comments.
        input.setType(type);
        commentPresenter.addComment(input);
    }

    @Override
    public void showGetCommentsResult(CommentDataBean data) {
        commentList = data.getVideoCommentsVos();
        tvCount.setText(data.getNum() + "条评论");
        // An empty result shows the placeholder and hides the list, yet initExpandableListView
        // still runs over the empty list.
        ll_no_comment.setVisibility(data.getVideoCommentsVos().isEmpty() ? View.VISIBLE : View.GONE);
        expandableListView.setVisibility(data.getVideoCommentsVos().isEmpty() ? View.GONE : View.VISIBLE);
        initExpandableListView();
    }

    @Override
    public void showAddCommentResult(String msg) {
        showToast("评论成功");
        // A successful send reloads everything, which rebuilds the adapter and expands all groups
        // again.
        getData();

    }

    /**
     * Like results change neither the view nor the loaded list.
     */
    @Override
    public void showAddStarResult(String msg) {
    }

    @Override
    public void showAddCommentStarResult(String msg) {

    }
}
