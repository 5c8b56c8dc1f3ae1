/*
 * Gathers the whole repayment view of one loan: summary fields, the breakdown of the period now
 * due in currentRepayDetail, and every period in repayRecord. currentRepayDetail starts as a new
 * empty detail object and repayRecord as an empty ArrayList, so their getters return usable
 * objects on a fresh bean. The setters replace these with the caller's own references, null
 * included.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

import java.util.ArrayList;
import java.util.List;

public class MyLoansRepaymentScheduleListBean extends Body {

	private String applyId = "";// 借款申请编号
	private String applyStatus = "";// 借款状态
	private String applyStatusText = "";// 借款状态文本
	/**
	 * A plain int that defaults to 0 when never set.
	 */
	private int btnUsable;
	private MyLoansRepaymentScheduleDetailItemBean currentRepayDetail = new MyLoansRepaymentScheduleDetailItemBean();
	private String loanAgreementUrl = "";// 关于借款协议列表URL
	/**
	 * A boxed Double with no default, so unlike the string fields it is null until setLoanSum
	 * runs; unboxing it to a double before then throws NullPointerException.
	 */
	private Double loanSum;// 借款总金额
	private String loanPeriod = "";// 总期数
	private String loanTime = "";// 合同生效日期
	private String loanType = "";// 借款产品
	private List<MyLoansRepaymentScheduleItemBean> repayRecord = new ArrayList<MyLoansRepaymentScheduleItemBean>();// 还款记录

	private String serviceAgreementUrl = "";// 关于服务协议列表URL
	/**
	 * Kept as text, not a boolean, and starts empty.
	 */
	private String settled = "";//是否已经完成还款

	public String getApplyId() {
		return applyId;
	}

	public String getApplyStatus() {
		return applyStatus;
	}

	public String getApplyStatusText() {
		return applyStatusText;
	}

	public int getBtnUsable() {
		return btnUsable;
	}

	/**
	 * Returns the live detail object, so changes made through it change this bean.
	 */
	public MyLoansRepaymentScheduleDetailItemBean getCurrentRepayDetail() {
		return currentRepayDetail;
	}

	public String getLoanAgreementUrl() {
		return loanAgreementUrl;
	}

	public String getLoanPeriod() {
		return loanPeriod;
	}

	public Double getLoanSum() {
		return loanSum;
	}

	public String getLoanTime() {
		return loanTime;
	}

	public String getLoanType() {
		return loanType;
	}

	/**
	 * Returns the live list, so adding or removing entries through it changes this bean.
	 */
	public List<MyLoansRepaymentScheduleItemBean> getRepayRecord() {
		return repayRecord;
	}

	public String getServiceAgreementUrl() {
		return serviceAgreementUrl;
	}

	public String getSettled() {
		return settled;
	}

	@Override
	public Body praseJsonObj(String jsonObj) {
		return null;
	}

	public void setApplyId(String applyId) {
		this.applyId = applyId;
	}

	public void setApplyStatus(String applyStatus) {
		this.applyStatus = applyStatus;
	}

	public void setApplyStatusText(String applyStatusText) {
		this.applyStatusText = applyStatusText;
	}

	public void setBtnUsable(int btnUsable) {
		this.btnUsable = btnUsable;
	}

	public void setCurrentRepayDetail(
			MyLoansRepaymentScheduleDetailItemBean currentRepayDetail) {
		this.currentRepayDetail = currentRepayDetail;
	}

	public void setLoanAgreementUrl(String loanAgreementUrl) {
		this.loanAgreementUrl = loanAgreementUrl;
	}

	public void setLoanPeriod(String loanPeriod) {
		this.loanPeriod = loanPeriod;
	}

	public void setLoanSum(Double loanSum) {
		this.loanSum = loanSum;
	}

	public void setLoanTime(String loanTime) {
		this.loanTime = loanTime;
	}

	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}

	public void setRepayRecord(
			List<MyLoansRepaymentScheduleItemBean> repayRecord) {
		this.repayRecord = repayRecord;
	}

	public void setServiceAgreementUrl(String serviceAgreementUrl) {
		this.serviceAgreementUrl = serviceAgreementUrl;
	}

	public void setSettled(String settled) {
		this.settled = settled;
	}

}
