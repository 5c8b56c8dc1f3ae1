/*
 * Gathers the four fill-info sections (basic info, address, work info, contact info) and a type
 * string into one Body. Each section is created eagerly, so a getter returns an empty section
 * object rather than null until a setter replaces it. The TYPE_ constants name candidate values
 * for type. Nothing in this class checks that type holds one of them or ties type to a section.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class LoansFillInfoCommitBean extends Body {

	public static final String TYPE_BASIC_INFO = "BASEINFO";
	public static final String TYPE_ADDRESS = "ADDRESS";
	public static final String TYPE_CONTACT_INFO = "CONTACT";
	public static final String TYPE_WORK_INFO = "WORKINFO";

	private LoansFillInfoBasicInfoBean basicInfo = new LoansFillInfoBasicInfoBean();
	private LoansFillInfoAddressBean address = new LoansFillInfoAddressBean();
	private LoansFillInfoWorkInfoBean workInfo = new LoansFillInfoWorkInfoBean();
	private LoansFillInfoContactInfoBean contactInfo = new LoansFillInfoContactInfoBean();
	/**
	 * Unlike the sections, type has no default and starts null.
	 */
	private String type;

	public LoansFillInfoAddressBean getAddress() {
		return address;
	}

	public LoansFillInfoBasicInfoBean getBasicInfo() {
		return basicInfo;
	}

	public LoansFillInfoContactInfoBean getContactInfo() {
		return contactInfo;
	}

	public String getType() {
		return type;
	}

	public LoansFillInfoWorkInfoBean getWorkInfo() {
		return workInfo;
	}

	@Override
	public Body praseJsonObj(String json) {
		return this;
	}

	public void setAddress(LoansFillInfoAddressBean address) {
		this.address = address;
	}

	public void setBasicInfo(LoansFillInfoBasicInfoBean basicInfo) {
		this.basicInfo = basicInfo;
	}

	public void setContactInfo(LoansFillInfoContactInfoBean contactInfo) {
		this.contactInfo = contactInfo;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setWorkInfo(LoansFillInfoWorkInfoBean workInfo) {
		this.workInfo = workInfo;
	}

}
