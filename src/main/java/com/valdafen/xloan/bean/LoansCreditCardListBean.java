/*
 * Describes one bank by code, name and image, plus the login types it offers. Each login type is a
 * LoansCreditCardNetBankListBean that in turn lists its input fields, giving a bank, login type,
 * input tree. Strings start as "" and the list starts empty.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

import java.util.ArrayList;
import java.util.List;

public class LoansCreditCardListBean extends Body {
	private String bankCode = "";
	private String bankName = "";
	private String bankImg = "";
	/**
	 * getLoginTypes exposes this list itself, and setLoginTypes stores the caller's list without
	 * copying, so both share one list.
	 */
	private List<LoansCreditCardNetBankListBean> loginTypes = new ArrayList<LoansCreditCardNetBankListBean>();
	
	public String getBankCode() {
		return bankCode;
	}
	public String getBankImg() {
		return bankImg;
	}
	public String getBankName() {
		return bankName;
	}
	public List<LoansCreditCardNetBankListBean> getLoginTypes() {
		return loginTypes;
	}
	@Override
	public Body praseJsonObj(String json) {
		return null;
	}
	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}
	public void setBankImg(String bankImg) {
		this.bankImg = bankImg;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public void setLoginTypes(List<LoansCreditCardNetBankListBean> loginTypes) {
		this.loginTypes = loginTypes;
	}
	
}
