/*
 * One period in a loan's repayment schedule, listed in
 * MyLoansRepaymentScheduleListBean.repayRecord. Amounts, dates and status are strings that start
 * empty. canCharge and isCurrent are booleans that start false, so a new period is neither
 * chargeable nor current until set.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class MyLoansRepaymentScheduleItemBean extends Body {

	/**
	 * Read back through isCanCharge, following the JavaBeans rule for boolean properties.
	 */
	private boolean canCharge;
	private String needRepayAmount = "";// 还款金额
	private String needRepayDay = "";// 还款日期
	/**
	 * Because the field is named isCurrent, its accessors are isCurrent() and setCurrent(boolean),
	 * so bean introspection sees the property as current, not isCurrent.
	 */
	private boolean isCurrent; // 是否显示为当前状态
	private String repayPeriod = "";// 分期
	private String repaymentHint = "";// 提示
	private String repaymentStatus = "";// 还款状态
	/**
	 * The status code and its display text are separate fields, and this class does not keep them
	 * linked.
	 */
	private String repaymentStatusText = "";// 还款状态文本
	
	public boolean isCanCharge() {
		return canCharge;
	}

	public void setCanCharge(boolean canCharge) {
		this.canCharge = canCharge;
	}

	public String getNeedRepayAmount() {
		return needRepayAmount;
	}


	public String getNeedRepayDay() {
		return needRepayDay;
	}

	public String getRepayPeriod() {
		return repayPeriod;
	}

	public String getRepaymentHint() {
		return repaymentHint;
	}

	public String getRepaymentStatus() {
		return repaymentStatus;
	}

	public String getRepaymentStatusText() {
		return repaymentStatusText;
	}

	public boolean isCurrent() {
		return isCurrent;
	}

	@Override
	public Body praseJsonObj(String jsonObj) {
		return null;
	}

	public void setCurrent(boolean isCurrent) {
		this.isCurrent = isCurrent;
	}

	public void setNeedRepayAmount(String needRepayAmount) {
		this.needRepayAmount = needRepayAmount;
	}

	public void setNeedRepayDay(String needRepayDay) {
		this.needRepayDay = needRepayDay;
	}

	public void setRepayPeriod(String repayPeriod) {
		this.repayPeriod = repayPeriod;
	}

	public void setRepaymentHint(String repaymentHint) {
		this.repaymentHint = repaymentHint;
	}

	public void setRepaymentStatus(String repaymentStatus) {
		this.repaymentStatus = repaymentStatus;
	}

	public void setRepaymentStatusText(String repaymentStatusText) {
		this.repaymentStatusText = repaymentStatusText;
	}

}
