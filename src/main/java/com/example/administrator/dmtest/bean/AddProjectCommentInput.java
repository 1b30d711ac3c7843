/*
 * Comment request that stores the user id, the work id and the comment text as strings, with a
 * getter and setter for each. The constructor takes only those three values.
 */
package com.example.administrator.dmtest.bean;

public class AddProjectCommentInput {
	/**
	 * toUserId and toCid start as "0", and the constructor never touches them, so they stay "0"
	 * unless their setters are called.
	 */
	private String 
			toUserId ="0",
			toCid="0",
			uid,//(用户id）
	    oid,//（作品id）
	    plcontext;//评论内容

	public AddProjectCommentInput(String uid, String oid, String plcontext) {
		this.uid = uid;
		this.oid = oid;
		this.plcontext = plcontext;
	}

	public String getToUserId() {
		return toUserId;
	}

	public void setToUserId(String toUserId) {
		this.toUserId = toUserId;
	}

	public String getToCid() {
		return toCid;
	}

	public void setToCid(String toCid) {
		this.toCid = toCid;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public String getPlcontext() {
		return plcontext;
	}

	public void setPlcontext(String plcontext) {
		this.plcontext = plcontext;
	}
}
