package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class LoansBindBankCardBean extends Body {
	private String bankId;
	private String bankName;
	private String cardNo;
	private String accountName;
	private String bankLogoUrl;
	private String isMain;
	private String cityName;
	private String phoneNo;

	public String getAccountName() {
		return accountName;
	}

	public String getBankId() {
		return bankId;
	}

	public String getBankLogoUrl() {
		return bankLogoUrl;
	}

	public String getBankName() {
		return bankName;
	}

	public String getCardNo() {
		return cardNo;
	}

	public String getCityName() {
		return cityName;
	}

	public String getIsMain() {
		return isMain;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	@Override
	public Body praseJsonObj(String json) {
		return this;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public void setBankLogoUrl(String bankLogoUrl) {
		this.bankLogoUrl = bankLogoUrl;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setIsMain(String isMain) {
		this.isMain = isMain;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}
}
