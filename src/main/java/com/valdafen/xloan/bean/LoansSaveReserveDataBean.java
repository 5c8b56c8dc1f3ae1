/*
 * Collects seven LoansSaveReserveDataStatusBean entries, one each for central bank, credit card,
 * house fund, material, mobile, personal info and power supplier, and is nested in
 * LoansSaveReserveBean as its loansStatus. Each field gets its own new instance at construction,
 * so the getters return non-null objects, and changing one entry through its getter leaves the
 * others alone unless a setter has stored the same object in two fields.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class LoansSaveReserveDataBean extends Body {

	/**
	 * Each field gets a separate instance rather than a shared one; a setter replaces the
	 * instance, and passing null makes the matching getter return null.
	 */
	private LoansSaveReserveDataStatusBean centralBankStatus = new LoansSaveReserveDataStatusBean();

	private LoansSaveReserveDataStatusBean creditCardStatus = new LoansSaveReserveDataStatusBean();

	private LoansSaveReserveDataStatusBean houseFundStatus = new LoansSaveReserveDataStatusBean();

	private LoansSaveReserveDataStatusBean materialStatus = new LoansSaveReserveDataStatusBean();

	private LoansSaveReserveDataStatusBean mobileStatus = new LoansSaveReserveDataStatusBean();

	private LoansSaveReserveDataStatusBean personalInfoStatus = new LoansSaveReserveDataStatusBean();

	private LoansSaveReserveDataStatusBean powerSupplier = new LoansSaveReserveDataStatusBean();

	public LoansSaveReserveDataStatusBean getCentralBankStatus() {

		return this.centralBankStatus;
	}

	public LoansSaveReserveDataStatusBean getCreditCardStatus() {

		return this.creditCardStatus;
	}

	public LoansSaveReserveDataStatusBean getHouseFundStatus() {

		return this.houseFundStatus;
	}

	public LoansSaveReserveDataStatusBean getMaterialStatus() {

		return this.materialStatus;
	}

	public LoansSaveReserveDataStatusBean getMobileStatus() {

		return this.mobileStatus;
	}

	public LoansSaveReserveDataStatusBean getPersonalInfoStatus() {

		return this.personalInfoStatus;
	}

	public LoansSaveReserveDataStatusBean getPowerSupplier() {

		return this.powerSupplier;
	}

	/**
	 * Returns this and does not read json, so nested entries are filled only through the getters
	 * or setters.
	 */
	@Override
	public Body praseJsonObj(String json) {

		return this;
	}

	public void setCentralBankStatus(
			LoansSaveReserveDataStatusBean centralBankStatus) {

		this.centralBankStatus = centralBankStatus;
	}

	public void setCreditCardStatus(
			LoansSaveReserveDataStatusBean creditCardStatus) {

		this.creditCardStatus = creditCardStatus;
	}

	public void setHouseFundStatus(
			LoansSaveReserveDataStatusBean houseFundStatus) {

		this.houseFundStatus = houseFundStatus;
	}

	public void setMaterialStatus(
			LoansSaveReserveDataStatusBean materialStatus) {

		this.materialStatus = materialStatus;
	}

	public void setMobileStatus(LoansSaveReserveDataStatusBean mobileStatus) {

		this.mobileStatus = mobileStatus;
	}

	public void setPersonalInfoStatus(
			LoansSaveReserveDataStatusBean personalInfoStatus) {

		this.personalInfoStatus = personalInfoStatus;
	}

	public void setPowerSupplier(LoansSaveReserveDataStatusBean powerSupplier) {

		this.powerSupplier = powerSupplier;
	}
}
