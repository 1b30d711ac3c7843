/*
 * Comment record that forms a tree: each entry can hold child comments of the same type, and
 * parentId links an entry back to its parent.
 */
package com.example.administrator.dmtest.bean;

import java.util.List;

public class CommentDetailBean {
	
	/**
	 * parentId：父ID
	 * createTime：评论时间
	 * id：评论ID
	 * isCollection：是否赞
	 * replyHeadUrl：用户头像
	 * replyId:回复用户id
	 * replyUserName：被回复者用户名
	 * content: 评论内容
	 * childComments: 子评论 
	 * userName：用户名
	 * userHeadUrl：被回复者用户头像
	 * videoId：视频ID 
	 * 
	 * */
	
	public String parentId;
	/**
	 * Held as a long so it can take values beyond the int range.
	 */
	public long createTime;
	public int isCollection;
	public String replyHeadUrl;
	public String replyId;
	public String replyUserName;
	public String videoId;
	public String content;
	public String userName;
	public String userHeadUrl;
	/**
	 * Replies are reached by walking down this list. The list may be null or empty for comments
	 * that have no replies.
	 */
	public List<CommentDetailBean> childComments;
	public String id;
	public String userId;

	public List<CommentDetailBean> getChildComments() {
		return childComments;
	}

	public void setChildComments(List<CommentDetailBean> childComments) {
		this.childComments = childComments;
	}
}
