/*
 * Carries the form fields of a simple loan application as twelve strings: amount and period;
 * province, city, area and detailed address; and personal data such as real name, gender, degree,
 * marriage state, income range and financial situation. None has a default, so each getter returns
 * null until its setter runs, and no setter checks or converts its value.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class LoansSimpleLoansCommitBean extends Body {

	/**
	 * applyAmount and applyPeriod are plain text and are not parsed or range-checked here.
	 */
	private String applyAmount;

	private String applyPeriod;

	private String area;

	private String city;

	private String degree;

	private String detailAddress;

	private String financialSituation;

	private String gender;

	private String incomeRange;

	private String marriageState;

	/**
	 * province, city and area are independent fields; nothing here keeps them consistent with one
	 * another.
	 */
	private String province;

	private String realname;

	public String getApplyAmount() {

		return this.applyAmount;
	}

	public String getApplyPeriod() {

		return this.applyPeriod;
	}

	public String getArea() {

		return this.area;
	}

	public String getCity() {

		return this.city;
	}

	public String getDegree() {

		return this.degree;
	}

	public String getDetailAddress() {

		return this.detailAddress;
	}

	public String getFinancialSituation() {

		return this.financialSituation;
	}

	public String getGender() {

		return this.gender;
	}

	public String getIncomeRange() {

		return this.incomeRange;
	}

	public String getMarriageState() {

		return this.marriageState;
	}

	public String getProvince() {

		return this.province;
	}

	public String getRealname() {

		return this.realname;
	}

	/**
	 * Returns this and ignores json, so the form is filled only through the setters.
	 */
	@Override
	public Body praseJsonObj(String json) {

		return this;
	}

	public void setApplyAmount(String applyAmount) {

		this.applyAmount = applyAmount;
	}

	public void setApplyPeriod(String applyPeriod) {

		this.applyPeriod = applyPeriod;
	}

	public void setArea(String area) {

		this.area = area;
	}

	public void setCity(String city) {

		this.city = city;
	}

	public void setDegree(String degree) {

		this.degree = degree;
	}

	public void setDetailAddress(String detailAddress) {

		this.detailAddress = detailAddress;
	}

	public void setFinancialSituation(String financialSituation) {

		this.financialSituation = financialSituation;
	}

	public void setGender(String gender) {

		this.gender = gender;
	}

	public void setIncomeRange(String incomeRange) {

		this.incomeRange = incomeRange;
	}

	public void setMarriageState(String marriageState) {

		this.marriageState = marriageState;
	}

	public void setProvince(String province) {

		this.province = province;
	}

	public void setRealname(String realname) {

		this.realname = realname;
	}
}
