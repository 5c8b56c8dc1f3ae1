package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class BindBankCardBean extends Body {
	private String cardNo;
	private String bankId;
	private String bankName;
	private String provinceId;
	private String cityId;
	private String phoneNo;
	private String validateCode;
	private String accountName;
	private String bankLogoUrl;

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

	public String getCityId() {
		return cityId;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public String getProvinceId() {
		return provinceId;
	}

	public String getValidateCode() {
		return validateCode;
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

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}

	public void setValidateCode(String validateCode) {
		this.validateCode = validateCode;
	}
}
