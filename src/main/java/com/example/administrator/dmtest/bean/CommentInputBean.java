/*
 * Paged comment query for a video. pageSize stays at 10 unless it is changed after construction.
 */
package com.example.administrator.dmtest.bean;

public class CommentInputBean {

	public CommentInputBean(int pageNum, int type, String videoId) {
		this.pageNum = pageNum;
		this.type = type;
		this.videoId = videoId;
	}

	/**
	 * 分页参数 pageNum 页数 pageSize 每页大小
	 */
	public int pageNum;
	public int pageSize = 10;
	
	public int type;//1-动态//2-知识广场
	public String videoId;

}
