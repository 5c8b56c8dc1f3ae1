/*
 * Breaks down what is due in one repayment period into penalty interest, management fee, principal
 * and total. Each amount is held as a string that starts empty. MyLoansRepaymentScheduleListBean
 * keeps one of these as its currentRepayDetail.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class MyLoansRepaymentScheduleDetailItemBean extends Body {

	private String delayCost = "";// 罚息
	private String managCost = "";// 管理费
	private String principal = "";// 本金
	/**
	 * Stored as given; nothing here checks that it equals the sum of the other three amounts.
	 */
	private String total = "";// 本期应还总额
	
	public String getDelayCost() {
		return delayCost;
	}

	public String getManagCost() {
		return managCost;
	}

	public String getPrincipal() {
		return principal;
	}

	public String getTotal() {
		return total;
	}

	@Override
	public Body praseJsonObj(String jsonObj) {
		return null;
	}

	public void setDelayCost(String delayCost) {
		this.delayCost = delayCost;
	}

	public void setManagCost(String managCost) {
		this.managCost = managCost;
	}

	public void setPrincipal(String principal) {
		this.principal = principal;
	}

	public void setTotal(String total) {
		this.total = total;
	}

}
