/*
 * Holds the three strings confirmed for a loan: amount, application id and period, each defaulting
 * to "". praseJsonObj returns null and does not read json.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class MyLoansConfirmBean extends Body {

	private String applyAmount = "";

	private String applyId = "";

	private String applyPeriod = "";

	public String getApplyAmount() {

		return this.applyAmount;
	}

	public String getApplyId() {

		return this.applyId;
	}

	public String getApplyPeriod() {

		return this.applyPeriod;
	}

	@Override
	public Body praseJsonObj(String json) {

		return null;
	}

	public void setApplyAmount(String applyAmount) {

		this.applyAmount = applyAmount;
	}

	public void setApplyId(String applyId) {

		this.applyId = applyId;
	}

	public void setApplyPeriod(String applyPeriod) {

		this.applyPeriod = applyPeriod;
	}
}
