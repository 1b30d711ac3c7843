/*
 * Request that pairs a collection id with a square id. The only constructor requires both, and
 * they are kept as strings with a getter and setter each.
 */
package com.example.administrator.dmtest.bean;

public class AddSquareToCollectInput {
	private String 
	collectionId,// 收藏ID
	squareId;//广场ID

	public AddSquareToCollectInput(String collectionId, String squareId) {
		this.collectionId = collectionId;
		this.squareId = squareId;
	}

	public String getCollectionId() {
		return collectionId;
	}

	public void setCollectionId(String collectionId) {
		this.collectionId = collectionId;
	}

	public String getSquareId() {
		return squareId;
	}

	public void setSquareId(String squareId) {
		this.squareId = squareId;
	}
}
