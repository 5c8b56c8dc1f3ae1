package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

import java.util.ArrayList;
import java.util.List;

public class BindSupportedProvinceListBean extends Body {
	private String provinceId;
	private String provinceName;
	private List<BindSupportedCityListBean> cityList = new ArrayList<BindSupportedCityListBean>();

	public List<BindSupportedCityListBean> getCityList() {
		return cityList;
	}

	public String getProvinceId() {
		return provinceId;
	}

	public String getProvinceName() {
		return provinceName;
	}

	@Override
	public Body praseJsonObj(String json) {
		return this;
	}

	public void setCityList(List<BindSupportedCityListBean> cityList) {
		this.cityList = cityList;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}
}
