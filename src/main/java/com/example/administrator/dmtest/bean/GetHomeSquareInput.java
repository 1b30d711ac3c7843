/*
 * Paged square listing request with a default page size of 10 and a string category code.
 */
package com.example.administrator.dmtest.bean;

public class GetHomeSquareInput {

	public GetHomeSquareInput(int pageNum, String typeSquare) {
		this.pageNum = pageNum;
		this.typeSquare = typeSquare;
	}

	/**
	 * 分页参数 pageNum 页数 pageSize 每页大小
	 */
	public int pageNum;
	public int pageSize = 10;
	
	public String typeSquare;//广场分类（全部0，医师1，药师2，护士3）
}
