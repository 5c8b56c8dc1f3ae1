/*
 * Holds basic-info answers (degree, financial situation, income range, marriage state) that
 * LoansFillInfoCommitBean nests as its basicInfo. Unlike the credit-card beans, its fields start
 * null, so getters return null until set.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class LoansFillInfoBasicInfoBean extends Body{
	private String degree;
	private String financialSituation;
	private String incomeRange;
	private String marriageState;
	
	public String getDegree() {
		return degree;
	}
	public String getFinancialSituation() {
		return financialSituation;
	}
	public String getIncomeRange() {
		return incomeRange;
	}
	
	public String getMarriageState() {
		return marriageState;
	}
	@Override
	public Body praseJsonObj(String json) {
		return this;
	}
	public void setDegree(String degree) {
		this.degree = degree;
	}
	public void setFinancialSituation(String financialSituation) {
		this.financialSituation = financialSituation;
	}
	public void setIncomeRange(String incomeRange) {
		this.incomeRange = incomeRange;
	}
	public void setMarriageState(String marriageState) {
		this.marriageState = marriageState;
	}
	
	

}
