package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class LoansFillInfoAreaListBean extends Body {
	private String areaCode;
	private String areaName;

	public String getAreaCode() {
		return areaCode;
	}

	public String getAreaName() {
		return areaName;
	}

	@Override
	public Body praseJsonObj(String json) {
		return this;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
}
