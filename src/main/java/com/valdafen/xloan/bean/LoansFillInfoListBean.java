/*
 * Holds the option lists a fill-info form can draw from. Most are LoansFillInfoListInfoBean lists,
 * and provinceList is a region tree of provinces holding cities that hold areas. Every list starts
 * as an empty ArrayList, so getters return non-null lists until a setter is passed null, while
 * marriageStatus and version start null. Getters return the stored lists themselves and setters
 * store the caller's lists without copying, so changes made through either reference are shared.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

import java.util.ArrayList;

public class LoansFillInfoListBean extends Body {
	
	private ArrayList<LoansFillInfoListInfoBean> companyIndustryList = new ArrayList<LoansFillInfoListInfoBean>();
	private ArrayList<LoansFillInfoListInfoBean> companyTypeList = new ArrayList<LoansFillInfoListInfoBean>();
	private ArrayList<LoansFillInfoListInfoBean> degreeList = new ArrayList<LoansFillInfoListInfoBean>();
	private ArrayList<LoansFillInfoListInfoBean> financialSituationList = new ArrayList<LoansFillInfoListInfoBean>();
	private ArrayList<LoansFillInfoListInfoBean> incomeList = new ArrayList<LoansFillInfoListInfoBean>();
	/**
	 * A Boolean object, not boolean, so it can be null (its default) as well as true or false.
	 * Unboxing it into a boolean while it is null throws NullPointerException.
	 */
	private Boolean marriageStatus;
	/**
	 * Separate from marriageStatus: this is a list of option entries, while marriageStatus is a
	 * single Boolean.
	 */
	private ArrayList<LoansFillInfoListInfoBean> marriageStatusList = new ArrayList<LoansFillInfoListInfoBean>();
	/**
	 * Root of the region tree. Each LoansFillInfoProvinceListBean carries its own cityList, and
	 * each city carries its own areaList.
	 */
	private ArrayList<LoansFillInfoProvinceListBean> provinceList = new ArrayList<LoansFillInfoProvinceListBean>();
	private ArrayList<LoansFillInfoListInfoBean> relationshipList = new ArrayList<LoansFillInfoListInfoBean>();
	/**
	 * Plain String with no default, read and written only through getVersion and setVersion.
	 */
	private String version;
	private ArrayList<LoansFillInfoListInfoBean> workYearList = new ArrayList<LoansFillInfoListInfoBean>();
	
	
	public ArrayList<LoansFillInfoListInfoBean> getCompanyIndustryList() {
		return companyIndustryList;
	}
	public ArrayList<LoansFillInfoListInfoBean> getCompanyTypeList() {
		return companyTypeList;
	}
	public ArrayList<LoansFillInfoListInfoBean> getDegreeList() {
		return degreeList;
	}
	public ArrayList<LoansFillInfoListInfoBean> getFinancialSituationList() {
		return financialSituationList;
	}
	public ArrayList<LoansFillInfoListInfoBean> getIncomeList() {
		return incomeList;
	}
	public Boolean getMarriageStatus() {
		return marriageStatus;
	}
	public ArrayList<LoansFillInfoListInfoBean> getMarriageStatusList() {
		return marriageStatusList;
	}
	public ArrayList<LoansFillInfoProvinceListBean> getProvinceList() {
		return provinceList;
	}
	public ArrayList<LoansFillInfoListInfoBean> getRelationshipList() {
		return relationshipList;
	}
	public String getVersion() {
		return version;
	}
	public ArrayList<LoansFillInfoListInfoBean> getWorkYearList() {
		return workYearList;
	}
	@Override
	public Body praseJsonObj(String json) {
		return this;
	}
	public void setCompanyIndustryList(
			ArrayList<LoansFillInfoListInfoBean> companyIndustryList) {
		this.companyIndustryList = companyIndustryList;
	}
	public void setCompanyTypeList(
			ArrayList<LoansFillInfoListInfoBean> companyTypeList) {
		this.companyTypeList = companyTypeList;
	}
	public void setDegreeList(ArrayList<LoansFillInfoListInfoBean> degreeList) {
		this.degreeList = degreeList;
	}
	public void setFinancialSituationList(
			ArrayList<LoansFillInfoListInfoBean> financialSituationList) {
		this.financialSituationList = financialSituationList;
	}
	public void setIncomeList(ArrayList<LoansFillInfoListInfoBean> incomeList) {
		this.incomeList = incomeList;
	}
	public void setMarriageStatus(Boolean marriageStatus) {
		this.marriageStatus = marriageStatus;
	}
	public void setMarriageStatusList(
			ArrayList<LoansFillInfoListInfoBean> marriageStatusList) {
		this.marriageStatusList = marriageStatusList;
	}
	public void setProvinceList(
			ArrayList<LoansFillInfoProvinceListBean> provinceList) {
		this.provinceList = provinceList;
	}
	public void setRelationshipList(
			ArrayList<LoansFillInfoListInfoBean> relationshipList) {
		this.relationshipList = relationshipList;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public void setWorkYearList(
			ArrayList<LoansFillInfoListInfoBean> workYearList) {
		this.workYearList = workYearList;
	}
	
	
	

}
