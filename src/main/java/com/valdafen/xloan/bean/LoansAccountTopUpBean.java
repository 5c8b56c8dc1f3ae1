package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class LoansAccountTopUpBean extends Body {
	private String applyId;
	private String repayType;
	private String amount;
	private String cardNo;
	private String canRepayBill;
	private LoansPayResultBean payResult;

	public String getAmount() {
		return amount;
	}

	public String getApplyId() {
		return applyId;
	}

	public String getCanRepayBill() {
		return canRepayBill;
	}

	public String getCardNo() {
		return cardNo;
	}

	public LoansPayResultBean getPayResult() {
		return payResult;
	}

	public String getRepayType() {
		return repayType;
	}

	@Override
	public Body praseJsonObj(String json) {
		return this;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setApplyId(String applyId) {
		this.applyId = applyId;
	}

	public void setCanRepayBill(String canRepayBill) {
		this.canRepayBill = canRepayBill;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public void setPayResult(LoansPayResultBean payResult) {
		this.payResult = payResult;
	}

	public void setRepayType(String repayType) {
		this.repayType = repayType;
	}
}
