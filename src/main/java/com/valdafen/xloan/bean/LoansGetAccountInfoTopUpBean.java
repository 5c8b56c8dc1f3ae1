/*
 * Holds repayment figures for an apply id: the repay type, bill amount, whether a bill can be
 * repaid, whether this is the last repayment, and the balance. Every value, amounts and yes/no
 * flags included, is a String, so callers must parse them; nothing here checks their format.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class LoansGetAccountInfoTopUpBean extends Body{
	private String applyId;
	private String repayType;
	private String billAmount;
	private String canRepayBill;
	private String isLastRepayment;
	private String myBalance;
	
	/**
	 * Sets each field to "" after super(), so a fresh instance's getters return empty strings, not
	 * null.
	 */
	public LoansGetAccountInfoTopUpBean() {
		super();
		this.applyId = "";
		this.repayType = "";
		this.billAmount = "";
		this.canRepayBill = "";
		this.isLastRepayment = "";
		this.myBalance = "";
	}
	public String getApplyId() {
		return applyId;
	}
	public String getBillAmount() {
		return billAmount;
	}
	public String getCanRepayBill() {
		return canRepayBill;
	}
	public String getIsLastRepayment() {
		return isLastRepayment;
	}
	public String getMyBalance() {
		return myBalance;
	}
	public String getRepayType() {
		return repayType;
	}
	@Override
	public Body praseJsonObj(String json) {
		return null;
	}
	public void setApplyId(String applyId) {
		this.applyId = applyId;
	}
	public void setBillAmount(String billAmount) {
		this.billAmount = billAmount;
	}
	public void setCanRepayBill(String canRepayBill) {
		this.canRepayBill = canRepayBill;
	}
	public void setIsLastRepayment(String isLastRepayment) {
		this.isLastRepayment = isLastRepayment;
	}
	public void setMyBalance(String myBalance) {
		this.myBalance = myBalance;
	}
	public void setRepayType(String repayType) {
		this.repayType = repayType;
	}
	
	
}
