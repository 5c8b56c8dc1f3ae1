/*
 * Describes a saved loan application: the amount, id, period, flag and type are strings that start
 * null, and loansStatus holds a nested LoansSaveReserveDataBean of sub-statuses.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class LoansSaveReserveBean extends Body {

	private String applyAmount;

	private String applyId;

	private String applyPeriod;

	private String loansFlag;

	/**
	 * Created eagerly, so getLoansStatus returns a usable object before any setter runs; calling
	 * setLoansStatus(null) makes the getter return null.
	 */
	private LoansSaveReserveDataBean loansStatus = new LoansSaveReserveDataBean();

	private String loansType;

	public String getApplyAmount() {

		return this.applyAmount;
	}

	public String getApplyId() {

		return this.applyId;
	}

	public String getApplyPeriod() {

		return this.applyPeriod;
	}

	public String getLoansFlag() {

		return this.loansFlag;
	}

	public LoansSaveReserveDataBean getLoansStatus() {

		return this.loansStatus;
	}

	public String getLoansType() {

		return this.loansType;
	}

	/**
	 * Returns this without reading json, so the fields are set only through the setters.
	 */
	@Override
	public Body praseJsonObj(String json) {

		return this;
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

	public void setLoansFlag(String loansFlag) {

		this.loansFlag = loansFlag;
	}

	public void setLoansStatus(
			LoansSaveReserveDataBean loansStatus) {

		this.loansStatus = loansStatus;
	}

	public void setLoansType(String loansType) {

		this.loansType = loansType;
	}
}
