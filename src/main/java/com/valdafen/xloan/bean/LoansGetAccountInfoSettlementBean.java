package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class LoansGetAccountInfoSettlementBean extends Body {
	private String code;

	public String getCode() {
		return code;
	}

	@Override
	public Body praseJsonObj(String json) {
		return this;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
