/*
 * Two-string logistics lookup request filled by its sole constructor.
 */
package com.example.administrator.dmtest.bean;

public class GetExpressInput {
	public String 
	com,//快递编码（获取）
	num;//物流编号
	
	public GetExpressInput(String com, String num) {
		this.com = com;
		this.num = num;
	}
}
