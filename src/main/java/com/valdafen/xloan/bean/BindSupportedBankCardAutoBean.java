package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class BindSupportedBankCardAutoBean extends Body {
	private String cardNo;
	private String bankId;
	private String bankName;

	public String getBankId() {
		return bankId;
	}

	public String getBankName() {
		return bankName;
	}

	public String getCardNo() {
		return cardNo;
	}

	@Override
	public Body praseJsonObj(String json) {
		return this;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}
}
