/*
 * Feeds an expandable list of comments, where each top-level CommentDetailBean is a group and its
 * childComments are that group's reply rows. Row views are recycled through a holder stored as the
 * view's tag, and every bind reads straight from commentBeanList by position. The list is held by
 * reference, so additions made through this adapter also change the caller's list, and each change
 * ends with notifyDataSetChanged. Taps on a group's like control and on any avatar go to an
 * optional OnDealListener, while the like state itself is flipped locally on the bean.
 */
package com.example.administrator.dmtest.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.dmtest.R;
import com.example.administrator.dmtest.bean.CommentDetailBean;
import com.jaren.lib.view.LikeView;
import com.orhanobut.logger.Logger;
import com.zgg.commonlibrary.glide.GlideHelper;
import com.zgg.commonlibrary.utils.TimeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论扩展list适配器
 */

public class CommentExpandAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<CommentDetailBean> commentBeanList;
    /**
     * Optional; when it is null, like taps still flip the state, and avatar taps do nothing.
     */
    private OnDealListener onDealListener;

    public void setOnDealListener(OnDealListener onDealListener) {
        this.onDealListener = onDealListener;
    }

    public CommentExpandAdapter(Context context, List<CommentDetailBean> commentBeanList) {
        this.context = context;
        this.commentBeanList = commentBeanList;
    }

    /**
     * 设置新的数据
     *
     * @param commentBeanList
     */
    public void setNewData(List<CommentDetailBean> commentBeanList) {
        // Replaces the reference rather than copying, so later additions go into the list passed
        // here.
        this.commentBeanList = commentBeanList;
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     *
     * @param list
     */
    public void addData(List<CommentDetailBean> list) {
        // Appends in place to the list currently held, which must accept additions.
        this.commentBeanList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return commentBeanList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null reply list and an empty one both give 0; for example, three replies give 3.
        CommentDetailBean detailBean = commentBeanList.get(groupPosition);
        if (detailBean.getChildComments() != null) {
            return detailBean.getChildComments().size() > 0 ? detailBean.getChildComments().size() : 0;
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return commentBeanList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Assumes childComments is non-null. This holds for every child the list asks for, because
        // getChildrenCount reports 0 when the list is null.
        return commentBeanList.get(groupPosition).getChildComments().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // getCombinedChildId packs the group and child ids into one long, so child ids stay
        // distinct from group ids.
        return getCombinedChildId(groupPosition, childPosition);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder = null;
        // A new view stores its holder as the tag, and a recycled view reuses that holder, so the
        // view lookups happen once per view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.comment_item_layout, parent, false);
            holder = new GroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        final CommentDetailBean commentDetailBean = commentBeanList.get(groupPosition);
        GlideHelper.loadImage(context, holder.logo, commentDetailBean.userHeadUrl);
        holder.tv_name.setText(commentDetailBean.userName);
        holder.tv_time.setText(com.zgg.commonlibrary.utils.TimeUtils.getSquareTime(commentDetailBean.createTime));
        holder.tv_content.setText(commentDetailBean.content);
        holder.tv_content.setTypeface(Typeface.DEFAULT);
        // Any nonzero isCollection counts as liked; for example, 2 shows the like control as
        // checked.
        final boolean isCollection = commentDetailBean.isCollection == 0 ? false : true;
        // Set without animation so that rebinding a row shows the stored state instead of
        // replaying the like effect.
        holder.iv_like.setCheckedWithoutAnimator(isCollection);
        // A final copy lets the click listener reach this holder.
        final GroupHolder groupHolder = holder;
        holder.iv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                groupHolder.iv_like.toggle();
                if (onDealListener != null) {
                    onDealListener.onLikeClick(groupPosition);
                }
                // The new value is the opposite of the bean's current state.
                commentDetailBean.isCollection = commentDetailBean.isCollection == 0 ? 1 : 0;
                // Disabling the view for 2000 ms stops quick repeat taps from flipping the state
                // and firing onLikeClick again. The 1000 ms ticks do nothing, and only onFinish
                // turns the view back on.
                groupHolder.iv_like.setEnabled(false);
                new CountDownTimer(2000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        groupHolder.iv_like.setEnabled(true);
                    }
                }.start();
            }
        });
        holder.logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDealListener != null) {
                    // Reports the comment author's id, not the position.
                    onDealListener.onHeadClick(commentDetailBean.userId);
                }
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.comment_reply_item_layout, parent, false);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        // Non-null here, since children are requested only while getChildrenCount is above 0.
        final List<CommentDetailBean> childComments = commentBeanList.get(groupPosition).getChildComments();
        String replyUserName = childComments.get(childPosition).replyUserName;
        String userName = childComments.get(childPosition).userName;
        holder.tv_time.setText(TimeUtils.getSquareTime(childComments.get(childPosition).createTime));
        holder.user_name.setText(userName);
        // TextUtils.isEmpty covers both null and "". A reply without a target name shows a fixed
        // fallback label, also ending in a colon; for example, replyUserName Ann gives "Ann:".
        if (!TextUtils.isEmpty(replyUserName)) {
            holder.reply_user_name.setText(replyUserName + ":");
        } else {
            holder.reply_user_name.setText("已注销:");
        }
        GlideHelper.loadImage(context, holder.logo, childComments.get(childPosition).userHeadUrl);
        holder.tv_content.setText(childComments.get(childPosition).content);
        holder.tv_content.setTypeface(Typeface.DEFAULT);

        holder.logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDealListener != null) {
                    // Looks the reply up again at tap time through the captured list and
                    // childPosition.
                    onDealListener.onHeadClick(childComments.get(childPosition).userId);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows receive the list's child click callbacks.
        return true;
    }


    public void addTheCommentData(CommentDetailBean commentDetailBean) {
        // A null comment is rejected before the list changes.
        if (commentDetailBean == null) {
            throw new IllegalArgumentException("评论数据为空!");
        }
        // The new comment becomes the last group.
        this.commentBeanList.add(commentDetailBean);
        notifyDataSetChanged();
    }

    public void addTheReplyData(CommentDetailBean commentDetailBean, int groupPosition) {
        if (commentDetailBean == null) {
            throw new IllegalArgumentException("回复数据为空!");
        }
        Logger.d("addTheReplyData: >>>>该刷新回复列表了:" + commentDetailBean.toString());
        // The first reply to a group creates its list, and later replies append to it. A
        // groupPosition outside the list throws from List.get.
        if (this.commentBeanList.get(groupPosition).childComments != null) {
            this.commentBeanList.get(groupPosition).childComments.add(commentDetailBean);
        } else {
            List<CommentDetailBean> childComments = new ArrayList<>();
            childComments.add(commentDetailBean);
            this.commentBeanList.get(groupPosition).setChildComments(childComments);
        }
        notifyDataSetChanged();
    }

    private void addReplyList(List<CommentDetailBean> list, int groupPosition) {
        // When a list exists, it is cleared and refilled so the bean keeps the same list object.
        // Otherwise the given list is adopted as is, so later addTheReplyData calls add to that
        // same list.
        if (this.commentBeanList.get(groupPosition).getChildComments() != null) {
            this.commentBeanList.get(groupPosition).getChildComments().clear();
            this.commentBeanList.get(groupPosition).getChildComments().addAll(list);
        } else {
            this.commentBeanList.get(groupPosition).setChildComments(list);
        }
        notifyDataSetChanged();
    }

    /**
     * onLikeClick runs after the view toggles but before the bean's isCollection flips.
     * onHeadClick receives the tapped author's userId.
     */
    public interface OnDealListener {
        void onLikeClick(int groupPosition);

        void onHeadClick(String userId);
    }

    public class GroupHolder {
        CircleImageView logo;
        TextView tv_name;
        TextView tv_content;
        TextView tv_time;
        LikeView iv_like;


        GroupHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    public class ChildHolder {

        TextView user_name;
        TextView reply_user_name;
        TextView tv_content;
        CircleImageView logo;
        TextView tv_time;


        ChildHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
