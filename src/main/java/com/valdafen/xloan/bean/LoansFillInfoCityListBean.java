/*
 * One city in the fill-info region tree, held in a LoansFillInfoProvinceListBean's cityList. It
 * has a code, a name and its areas. Code and name default to null, and the area list starts empty.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

import java.util.ArrayList;

public class LoansFillInfoCityListBean extends Body{
	/**
	 * Declared as ArrayList, not List, so setAreaList accepts only an ArrayList.
	 */
	private ArrayList<LoansFillInfoAreaListBean> areaList = new ArrayList<LoansFillInfoAreaListBean>();
	private String cityCode;
	private String cityName;
	public ArrayList<LoansFillInfoAreaListBean> getAreaList() {
		return areaList;
	}
	public String getCityCode() {
		return cityCode;
	}
	public String getCityName() {
		return cityName;
	}
	@Override
	public Body praseJsonObj(String json) {
		return this;
	}
	public void setAreaList(ArrayList<LoansFillInfoAreaListBean> areaList) {
		this.areaList = areaList;
	}
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	
}
