/*
 * Holds a bill summary in fifteen fields: the application id; the current bill's amount, day,
 * month, principal, interest, late charge, status, type and fee; the loan amount and months; a
 * page number; a payment countdown; and a list of HistoryBillsRecordBean entries. All fields start
 * null, and praseJsonObj returns this without reading its argument.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

import java.util.List;

public class MyBillsBean extends Body {

	private String applyId;

	/**
	 * Amounts are kept as text; this bean does not check that billAmount equals the sum of
	 * billPrincipal, billInterest and billLateCharge, or any other total.
	 */
	private String billAmount;

	private String billDay;

	private String billInterest;

	private String billLateCharge;

	private String billMonth;

	private String billPrincipal;

	private String billStatus;

	private String billType;

	private String fee;

	/**
	 * Null until setHistoryBills runs; the setter keeps the caller's list reference instead of
	 * copying it.
	 */
	private List<HistoryBillsRecordBean> historyBills;

	private String loanAmount;

	private String loanMonths;

	/**
	 * pageNumber is a String, so it must be parsed before any arithmetic is done on it.
	 */
	private String pageNumber;

	/**
	 * paymentCountdown is stored as given and is not recalculated from billDay.
	 */
	private String paymentCountdown;

	public String getApplyId() {

		return this.applyId;
	}

	public String getBillAmount() {

		return this.billAmount;
	}

	public String getBillDay() {

		return this.billDay;
	}

	public String getBillInterest() {

		return this.billInterest;
	}

	public String getBillLateCharge() {

		return this.billLateCharge;
	}

	public String getBillMonth() {

		return this.billMonth;
	}

	public String getBillPrincipal() {

		return this.billPrincipal;
	}

	public String getBillStatus() {

		return this.billStatus;
	}

	public String getBillType() {

		return this.billType;
	}

	public String getFee() {

		return this.fee;
	}

	public List<HistoryBillsRecordBean> getHistoryBills() {

		return this.historyBills;
	}

	public String getLoanAmount() {

		return this.loanAmount;
	}

	public String getLoanMonths() {

		return this.loanMonths;
	}

	public String getPageNumber() {

		return this.pageNumber;
	}

	public String getPaymentCountdown() {

		return this.paymentCountdown;
	}

	@Override
	public Body praseJsonObj(String json) {

		return this;
	}

	public void setApplyId(String applyId) {

		this.applyId = applyId;
	}

	public void setBillAmount(String billAmount) {

		this.billAmount = billAmount;
	}

	public void setBillDay(String billDay) {

		this.billDay = billDay;
	}

	public void setBillInterest(String billInterest) {

		this.billInterest = billInterest;
	}

	public void setBillLateCharge(String billLateCharge) {

		this.billLateCharge = billLateCharge;
	}

	public void setBillMonth(String billMonth) {

		this.billMonth = billMonth;
	}

	public void setBillPrincipal(String billPrincipal) {

		this.billPrincipal = billPrincipal;
	}

	public void setBillStatus(String billStatus) {

		this.billStatus = billStatus;
	}

	public void setBillType(String billType) {

		this.billType = billType;
	}

	public void setFee(String fee) {

		this.fee = fee;
	}

	public void setHistoryBills(List<HistoryBillsRecordBean> historyBills) {

		this.historyBills = historyBills;
	}

	public void setLoanAmount(String loanAmount) {

		this.loanAmount = loanAmount;
	}

	public void setLoanMonths(String loanMonths) {

		this.loanMonths = loanMonths;
	}

	public void setPageNumber(String pageNumber) {

		this.pageNumber = pageNumber;
	}

	public void setPaymentCountdown(String paymentCountdown) {

		this.paymentCountdown = paymentCountdown;
	}
}
