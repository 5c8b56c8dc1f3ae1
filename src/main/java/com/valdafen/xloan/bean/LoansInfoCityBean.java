/*
 * A plain value class, not a Body, naming one city and its districts as LoansInfoDistrictBean
 * objects. LoansInfoProvinceBean holds these cities in its cityList.
 */
package com.valdafen.xloan.bean;

import java.util.List;

public class LoansInfoCityBean {

	private String                  name;
	private List<LoansInfoDistrictBean>districtList;
	
	
	/**
	 * The no-argument constructor leaves name and districtList null.
	 */
	public LoansInfoCityBean() {
		super();
	}

	public LoansInfoCityBean(String name, List<LoansInfoDistrictBean> districtList) {
		super();
		this.name = name;
		this.districtList = districtList;
	}
	
	public List<LoansInfoDistrictBean> getDistrictList() {
		return districtList;
	}

	public String getName() {
		return name;
	}

	public void setDistrictList(List<LoansInfoDistrictBean> districtList) {
		this.districtList = districtList;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return "LoansInfoCityBean [name=" + name + ", districtList=" + districtList + "]";
	}
	
	

	
}
