/*
 * Holds the fields of a mobile-phone verification step: an account and password, a process code,
 * an rid, a success value and a validate type. All fields start null. Success is a String rather
 * than a boolean, so callers compare its text to tell outcomes apart.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class LoansMobilePhoneCertificationBean extends Body{
	private String account;
	private String password;
	private String processCode;
	private String rid;
	private String success;
	private String validateType;
	
	public String getAccount() {
		return account;
	}
	public String getPassword() {
		return password;
	}
	public String getProcessCode() {
		return processCode;
	}
	public String getRid() {
		return rid;
	}
	public String getSuccess() {
		return success;
	}
	public String getValidateType() {
		return validateType;
	}
	@Override
	public Body praseJsonObj(String json) {
		return this;
	}
	public void setAccount(String account) {
		this.account = account;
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
	public void setSuccess(String success) {
		this.success = success;
	}
	public void setValidateType(String validateType) {
		this.validateType = validateType;
	}
	
	
}
