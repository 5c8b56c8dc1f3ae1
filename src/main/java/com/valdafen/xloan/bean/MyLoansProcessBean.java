/*
 * Describes the progress of one loan application: summary fields plus an ordered list of
 * MyLoansProcessItemBean steps in extractStatusList. The String fields start empty and the list
 * starts as an empty ArrayList, so a new bean can be read at once without null checks. The setters
 * replace values with whatever the caller passes.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

import java.util.ArrayList;
import java.util.List;

public class MyLoansProcessBean extends Body {

	private String applyId = "";//借款申请流水号
	private String applyNo = "";
	/**
	 * Here the status is a String that defaults to empty, unlike the int status in
	 * MyLoansListItemBean.
	 */
	private String applyStatus = "";
	private String applyStatusText = "";
	/**
	 * Starts as an empty ArrayList, so the getter returns a list that can be iterated at once;
	 * getExtractStatusList returns this same list, so adding to the returned list changes the
	 * bean.
	 */
	private List<MyLoansProcessItemBean> extractStatusList = new ArrayList<MyLoansProcessItemBean>();
	private String loanAgreementUrl = ""; //关于借款协议列表URL
	private String loanPeriod = "";
	private String loanSum = "";
	private String loanTime = "";
	private String loanType = "";
	private String serviceAgreementUrl = ""; //关于服务协议列表URL

	public String getApplyId() {
		return applyId;
	}

	public String getApplyNo() {
		return applyNo;
	}

	public String getApplyStatus() {
		return applyStatus;
	}

	public String getApplyStatusText() {
		return applyStatusText;
	}

	public List<MyLoansProcessItemBean> getExtractStatusList() {
		return extractStatusList;
	}

	public String getLoanAgreementUrl() {
		return loanAgreementUrl;
	}

	public String getLoanPeriod() {
		return loanPeriod;
	}

	public String getLoanSum() {
		return loanSum;
	}

	public String getLoanTime() {
		return loanTime;
	}

	public String getLoanType() {
		return loanType;
	}

	public String getServiceAgreementUrl() {
		return serviceAgreementUrl;
	}

	@Override
	public Body praseJsonObj(String jsonObj) {
		return null;
	}

	public void setApplyId(String applyId) {
		this.applyId = applyId;
	}

	public void setApplyNo(String applyNo) {
		this.applyNo = applyNo;
	}

	public void setApplyStatus(String applyStatus) {
		this.applyStatus = applyStatus;
	}

	public void setApplyStatusText(String applyStatusText) {
		this.applyStatusText = applyStatusText;
	}

	public void setExtractStatusList(
			List<MyLoansProcessItemBean> extractStatusList) {
		// Stores the caller's list itself rather than a copy; passing null replaces the empty
		// default with null.
		this.extractStatusList = extractStatusList;
	}

	public void setLoanAgreementUrl(String loanAgreementUrl) {
		this.loanAgreementUrl = loanAgreementUrl;
	}

	public void setLoanPeriod(String loanPeriod) {
		this.loanPeriod = loanPeriod;
	}

	public void setLoanSum(String loanSum) {
		this.loanSum = loanSum;
	}

	public void setLoanTime(String loanTime) {
		this.loanTime = loanTime;
	}

	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}

	public void setServiceAgreementUrl(String serviceAgreementUrl) {
		this.serviceAgreementUrl = serviceAgreementUrl;
	}

}
