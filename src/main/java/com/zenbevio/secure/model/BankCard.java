package com.zenbevio.secure.model;

/**
 * 银行卡信息
 * 
 */
public class BankCard {
	public String cardNo;// 卡号
	public String cardName;// 卡名
	public String cardId;// 卡id
	public String cardType;// 卡类型
	public String remain;
	public String isValidate;
	public String idNo;// 证件号码
	public String idType;// 证件类型
}
