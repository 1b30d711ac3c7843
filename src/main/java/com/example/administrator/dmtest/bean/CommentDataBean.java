/*
 * Comment listing that pairs the total count with a list of CommentDetailBean entries. Each entry
 * can carry its own nested child comments.
 */
package com.example.administrator.dmtest.bean;

import java.util.List;

public class CommentDataBean {
	
	/**
	 * videoCommentsVos
	 * num：评论总数
	 * */
	private int num;
	
	/**
	 * Stays null until set, so callers should check it before iterating.
	 */
	private List<CommentDetailBean> videoCommentsVos;

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public List<CommentDetailBean> getVideoCommentsVos() {
		return videoCommentsVos;
	}

	public void setVideoCommentsVos(List<CommentDetailBean> videoCommentsVos) {
		this.videoCommentsVos = videoCommentsVos;
	}
}
