/*
 * Paged request that adds an int type. The page code goes to the base constructor.
 */
package com.example.administrator.dmtest.bean;

import com.zgg.commonlibrary.base.BasePageInput;

public class ArticleIdInput extends BasePageInput{
	public int type;

	public ArticleIdInput(int pageCode, int type) {
		super(pageCode);
		this.type = type;
	}
}
