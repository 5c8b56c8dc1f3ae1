/*
 * One province in the fill-info region tree, with a code, a name and its cities. Each city is a
 * LoansFillInfoCityListBean with its own areas. Code and name default to null, and the city list
 * starts empty and is shared by reference through its getter and setter.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

import java.util.ArrayList;

public class LoansFillInfoProvinceListBean extends Body{

	private ArrayList<LoansFillInfoCityListBean> cityList = new ArrayList<LoansFillInfoCityListBean>();
	private String provinceCode;
	private String provinceName;
	
	public ArrayList<LoansFillInfoCityListBean> getCityList() {
		return cityList;
	}
	public String getProvinceCode() {
		return provinceCode;
	}
	public String getProvinceName() {
		return provinceName;
	}
	@Override
	public Body praseJsonObj(String json) {
		return this;
	}
	public void setCityList(ArrayList<LoansFillInfoCityListBean> cityList) {
		this.cityList = cityList;
	}
	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}
	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}
	
}
