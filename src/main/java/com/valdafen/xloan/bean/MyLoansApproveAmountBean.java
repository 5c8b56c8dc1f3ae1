/*
 * Holds the approved-amount view of a loan: the requested amount and its minimum, the application
 * id, period and status, and three fee rates. Each defaults to "", so the getters return null only
 * if a setter stored null. praseJsonObj returns null and ignores its argument.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class MyLoansApproveAmountBean extends Body {

	private String applyAmount = "";

	/**
	 * applyAmountMin and applyAmount are separate strings, and nothing here ensures the minimum is
	 * at most the amount.
	 */
	private String applyAmountMin = "";

	private String applyId = "";

	private String applyPeriod = "";

	private String applyStatus = "";

	/**
	 * feerate, financeFeeRate and riskFeeRate are independent values, and this bean does not
	 * combine them.
	 */
	private String feerate = "";

	private String financeFeeRate = "";

	private String riskFeeRate = "";

	public String getApplyAmount() {

		return this.applyAmount;
	}

	public String getApplyAmountMin() {

		return this.applyAmountMin;
	}

	public String getApplyId() {

		return this.applyId;
	}

	public String getApplyPeriod() {

		return this.applyPeriod;
	}

	public String getApplyStatus() {

		return this.applyStatus;
	}

	public String getFeerate() {

		return this.feerate;
	}

	public String getFinanceFeeRate() {

		return this.financeFeeRate;
	}

	public String getRiskFeeRate() {

		return this.riskFeeRate;
	}

	@Override
	public Body praseJsonObj(String json) {

		return null;
	}

	public void setApplyAmount(String applyAmount) {

		this.applyAmount = applyAmount;
	}

	public void setApplyAmountMin(String applyAmountMin) {

		this.applyAmountMin = applyAmountMin;
	}

	public void setApplyId(String applyId) {

		this.applyId = applyId;
	}

	public void setApplyPeriod(String applyPeriod) {

		this.applyPeriod = applyPeriod;
	}

	public void setApplyStatus(String applyStatus) {

		this.applyStatus = applyStatus;
	}

	public void setFeerate(String feerate) {

		this.feerate = feerate;
	}

	public void setFinanceFeeRate(String financeFeeRate) {

		this.financeFeeRate = financeFeeRate;
	}

	public void setRiskFeeRate(String riskFeeRate) {

		this.riskFeeRate = riskFeeRate;
	}
}
