package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class LoansFillInfoAddressBean extends Body {
	private String province;
	private String city;
	private String area;
	private String detailAddress;

	public String getArea() {
		return area;
	}

	public String getCity() {
		return city;
	}

	public String getDetailAddress() {
		return detailAddress;
	}

	public String getProvince() {
		return province;
	}

	@Override
	public Body praseJsonObj(String json) {
		return this;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setDetailAddress(String detailAddress) {
		this.detailAddress = detailAddress;
	}

	public void setProvince(String province) {
		this.province = province;
	}
}
