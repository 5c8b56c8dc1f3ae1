/*
 * Holds the string fields of a mobile-phone SMS step: mobile, password, processCode, rid, sms,
 * success and validateType. Every field starts null and is read and written only through its
 * getter and setter, with no checks.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class LoansMobilePhoneSMSBean extends Body {

	private String mobile;

	private String password;

	private String processCode;

	private String rid;

	private String sms;

	private String success;

	private String validateType;

	public String getMobile() {

		return this.mobile;
	}

	public String getPassword() {

		return this.password;
	}

	public String getProcessCode() {

		return this.processCode;
	}

	public String getRid() {

		return this.rid;
	}

	public String getSms() {

		return this.sms;
	}

	public String getSuccess() {

		return this.success;
	}

	public String getValidateType() {

		return this.validateType;
	}

	/**
	 * Ignores the json argument and returns this unchanged, so the fields are filled only through
	 * the setters.
	 */
	@Override
	public Body praseJsonObj(String json) {

		return this;
	}

	public void setMobile(String mobile) {

		this.mobile = mobile;
	}

	public void setPassword(String password) {

		this.password = password;
	}

	public void setProcessCode(String processCode) {

		this.processCode = processCode;
	}

	public void setRid(String rid) {

		this.rid = rid;
	}

	public void setSms(String sms) {

		this.sms = sms;
	}

	public void setSuccess(String success) {

		this.success = success;
	}

	public void setValidateType(String validateType) {

		this.validateType = validateType;
	}
}
