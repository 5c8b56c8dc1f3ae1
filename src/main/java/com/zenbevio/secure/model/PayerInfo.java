package com.zenbevio.secure.model;

/**
 * 付款人信息
 * 
 */
public class PayerInfo {
	public String idNo;// 证件号码
	public String idType;// 证件类型
}
