/*
 * Holds work-info answers (company name, industry, type, work phone, work year) that
 * LoansFillInfoCommitBean nests as workInfo. All fields start null, and values are stored exactly
 * as passed, with no format check on phone or year.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class LoansFillInfoWorkInfoBean extends Body{
	
	private String companyName;
	private String industry;
	private String type;
	private String workPhone;
	private String workYear;
	
	public String getCompanyName() {
		return companyName;
	}

	public String getIndustry() {
		return industry;
	}
	public String getType() {
		return type;
	}
	public String getWorkPhone() {
		return workPhone;
	}
	
	public String getWorkYear() {
		return workYear;
	}
	@Override
	public Body praseJsonObj(String json) {
		return this;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	
	public void setIndustry(String industry) {
		this.industry = industry;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setWorkPhone(String workPhone) {
		this.workPhone = workPhone;
	}
	public void setWorkYear(String workYear) {
		this.workYear = workYear;
	}
	
	
	

}
