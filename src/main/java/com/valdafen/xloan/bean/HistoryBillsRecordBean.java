package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class HistoryBillsRecordBean extends Body {
	private String loanType;
	private String paymentDate;
	private String billAmount;
	private String applyNumber;
	private String billTerm;

	public String getApplyNumber() {
		return applyNumber;
	}

	public String getBillAmount() {
		return billAmount;
	}

	public String getBillTerm() {
		return billTerm;
	}

	public String getLoanType() {
		return loanType;
	}

	public String getPaymentDate() {
		return paymentDate;
	}

	@Override
	public Body praseJsonObj(String json) {
		return this;
	}

	public void setApplyNumber(String applyNumber) {
		this.applyNumber = applyNumber;
	}

	public void setBillAmount(String billAmount) {
		this.billAmount = billAmount;
	}

	public void setBillTerm(String billTerm) {
		this.billTerm = billTerm;
	}

	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}

	public void setPaymentDate(String paymentDate) {
		this.paymentDate = paymentDate;
	}
}
