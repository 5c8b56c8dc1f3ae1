package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class LoansAccountSigningBean extends Body {
	private String applyId;
	private String signUrl;

	public String getApplyId() {
		return applyId;
	}

	public String getSignUrl() {
		return signUrl;
	}

	@Override
	public Body praseJsonObj(String json) {
		return this;
	}

	public void setApplyId(String applyId) {
		this.applyId = applyId;
	}

	public void setSignUrl(String signUrl) {
		this.signUrl = signUrl;
	}
}
