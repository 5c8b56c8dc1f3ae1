package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class LoansSaveReserveDataStatusBean extends Body {
	private String status;
	private String code;

	public String getCode() {
		return code;
	}

	public String getStatus() {
		return status;
	}

	@Override
	public Body praseJsonObj(String json) {
		return this;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
