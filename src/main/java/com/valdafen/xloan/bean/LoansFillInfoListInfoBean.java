package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class LoansFillInfoListInfoBean extends Body {
	private String code;
	private String msg;

	public String getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	@Override
	public Body praseJsonObj(String json) {
		return this;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
