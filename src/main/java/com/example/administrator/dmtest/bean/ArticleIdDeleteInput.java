/*
 * Request that wraps a single wzid string, set through the constructor.
 */
package com.example.administrator.dmtest.bean;

public class ArticleIdDeleteInput {
	private String
	wzid;//(文章ID）

	public ArticleIdDeleteInput(String wzid) {
		this.wzid = wzid;
	}

	public String getWzid() {
		return wzid;
	}

	public void setWzid(String wzid) {
		this.wzid = wzid;
	}
}
