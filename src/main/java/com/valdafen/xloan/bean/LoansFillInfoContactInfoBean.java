package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class LoansFillInfoContactInfoBean extends Body {
	private String name;
	private String mobile;
	private String relationship;

	public String getMobile() {
		return mobile;
	}

	public String getName() {
		return name;
	}

	public String getRelationship() {
		return relationship;
	}

	@Override
	public Body praseJsonObj(String json) {
		return this;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRelationship(String relationship) {
		this.relationship = relationship;
	}
}
