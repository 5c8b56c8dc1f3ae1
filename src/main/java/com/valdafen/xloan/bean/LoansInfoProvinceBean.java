/*
 * A plain value class naming one province and its LoansInfoCityBean cities. Together with
 * LoansInfoCityBean it forms a province, city, district tree.
 */
package com.valdafen.xloan.bean;

import java.util.List;

public class LoansInfoProvinceBean {

	private String                  name;
	private List<LoansInfoCityBean>cityList;
	
	
	/**
	 * Leaves name and cityList null; the two-argument constructor or the setters fill them.
	 */
	public LoansInfoProvinceBean() {
		super();
	}

	public LoansInfoProvinceBean(String name, List<LoansInfoCityBean> cityList) {
		super();
		this.name = name;
		this.cityList = cityList;
	}
	
	public List<LoansInfoCityBean> getCityList() {
		return cityList;
	}

	public String getName() {
		return name;
	}

	public void setCityList(List<LoansInfoCityBean> cityList) {
		this.cityList = cityList;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return "LoansInfoProvinceBean [name=" + name + ", cityList=" + cityList + "]";
	}

	
	

	
}
