package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class BindSupportedCityListBean extends Body {
	private String cityId;
	private String cityName;

	public String getCityId() {
		return cityId;
	}

	public String getCityName() {
		return cityName;
	}

	@Override
	public Body praseJsonObj(String json) {
		return this;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
}
