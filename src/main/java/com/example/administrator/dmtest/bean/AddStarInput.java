/*
 * Like-toggle request for a video or one of its comments. It holds the target ids, the final like
 * state and two mode flags. Four constructors cover the combinations, and any flag a constructor
 * does not take keeps its field default.
 */
package com.example.administrator.dmtest.bean;

public class AddStarInput {

	private String videoId;// 视频ID
	private String videoCommentId;// 视频评论ID
	private int iscollection;// 最后状态 0-取消点赞//1-点赞
	private int type=1;// 最后状态 1-动态点赞//2-知识广场点赞
	private int state=2;// 1-重置点赞//2-正常

	/**
	 * Leaves videoCommentId null and type at its default of 1.
	 */
	public AddStarInput(String videoId, int iscollection,int state) {
		this.videoId = videoId;
		this.iscollection = iscollection;
		this.state =state;
	}

	/**
	 * The argument order here is iscollection, state, type. In the comment-id constructors below,
	 * the int after iscollection is type instead.
	 */
	public AddStarInput(String videoId, int iscollection, int state, int type) {
		this.videoId = videoId;
		this.iscollection = iscollection;
		this.type = type;
		this.state = state;
	}

	/**
	 * Leaves state at 2 and type at 1, so under the field notes a comment like built here is a
	 * normal dynamic like.
	 */
	public AddStarInput(String videoId, String videoCommentId, int iscollection) {
		this.videoId = videoId;
		this.videoCommentId = videoCommentId;
		this.iscollection = iscollection;
	}

	public AddStarInput(String videoId, String videoCommentId, int iscollection, int type) {
		this.videoId = videoId;
		this.videoCommentId = videoCommentId;
		this.iscollection = iscollection;
		this.type = type;
	}

	public String getVideoId() {
		return videoId;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}

	public String getVideoCommentId() {
		return videoCommentId;
	}

	public void setVideoCommentId(String videoCommentId) {
		this.videoCommentId = videoCommentId;
	}

	public int getIscollection() {
		return iscollection;
	}

	public void setIscollection(int iscollection) {
		this.iscollection = iscollection;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
