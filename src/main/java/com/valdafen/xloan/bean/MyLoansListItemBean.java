/*
 * Holds one row of a loan list as plain fields with getters and setters, extending Body so it can
 * be used wherever the framework expects a message body. Every String field starts as an empty
 * string rather than null, so a new item shows blank text until its setters run. The setters store
 * whatever they are given, null included.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class MyLoansListItemBean extends Body {

	/**
	 * Amount, date and period are kept as text, so they are stored exactly as given, with no
	 * parsing or numeric check.
	 */
	private String applyAmount = "";// 借款申请金额
	private String applyDate = "";// 申请借款日期
	private String applyId = "";// 借款申请流水号
	private String applyNo = "";// 借款申请编号
	private String applyPeriod = "";// 借款期限
	/**
	 * The status is an int that defaults to 0 when never set; its display text lives separately in
	 * applyStatusText, and this class does nothing to keep the two in step.
	 */
	private int applyStatus;// 借款状态
	private String applyStatusText = "";// 借款状态文本
	private String btnColor = "";// 按钮的颜色
	/**
	 * These three flags are strings, not booleans, holding text such as "true" or "false"; an
	 * unset flag is the empty string.
	 */
	private String isApply = "";// 是否可以申请借款 true false
	private String isCurrentLoan = "";// 是否为当前借款项目 true false
	private String isHighlighted = "";// 是否高亮显示 true false
	private String loanProduct = "";// 借款产品类型

	public String getApplyAmount() {
		return applyAmount;
	}

	public String getApplyDate() {
		return applyDate;
	}

	public String getApplyId() {
		return applyId;
	}

	public String getApplyNo() {
		return applyNo;
	}

	public String getApplyPeriod() {
		return applyPeriod;
	}

	public int getApplyStatus() {
		return applyStatus;
	}

	public String getApplyStatusText() {
		return applyStatusText;
	}

	public String getBtnColor() {
		return btnColor;
	}

	public String getIsApply() {
		return isApply;
	}

	public String getIsCurrentLoan() {
		return isCurrentLoan;
	}

	public String getIsHighlighted() {
		return isHighlighted;
	}

	public String getLoanProduct() {
		return loanProduct;
	}

	@Override
	public Body praseJsonObj(String jsonObj) {
		return null;
	}

	public void setApplyAmount(String applyAmount) {
		this.applyAmount = applyAmount;
	}

	public void setApplyDate(String applyDate) {
		this.applyDate = applyDate;
	}

	public void setApplyId(String applyId) {
		this.applyId = applyId;
	}

	public void setApplyNo(String applyNo) {
		this.applyNo = applyNo;
	}

	public void setApplyPeriod(String applyPeriod) {
		this.applyPeriod = applyPeriod;
	}

	public void setApplyStatus(int applyStatus) {
		this.applyStatus = applyStatus;
	}

	public void setApplyStatusText(String applyStatusText) {
		this.applyStatusText = applyStatusText;
	}

	public void setBtnColor(String btnColor) {
		this.btnColor = btnColor;
	}

	public void setIsApply(String isApply) {
		this.isApply = isApply;
	}

	public void setIsCurrentLoan(String isCurrentLoan) {
		this.isCurrentLoan = isCurrentLoan;
	}

	public void setIsHighlighted(String isHighlighted) {
		this.isHighlighted = isHighlighted;
	}

	public void setLoanProduct(String loanProduct) {
		this.loanProduct = loanProduct;
	}

}
