/*
 * Carries an entry id, a result code and message, and a verify code and type for a net-bank step.
 * Each field starts as "", so getters return empty strings rather than null until a setter is
 * passed null.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class LoansCreditCardAuthNetBankCodeBean extends Body{
	
	private String entryId				= "";
	private String code					= "";
	private String message				= "";
	private String verifyCode			= "";
	private String verifyType			= "";
	
	
	public String getCode() {
		return code;
	}

	public String getEntryId() {
		return entryId;
	}

	public String getMessage() {
		return message;
	}

	public String getVerifyCode() {
		return verifyCode;
	}

	public String getVerifyType() {
		return verifyType;
	}
	
	@Override
	public Body praseJsonObj(String json) {
		return null;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setEntryId(String entryId) {
		this.entryId = entryId;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}
	public void setVerifyType(String verifyType) {
		this.verifyType = verifyType;
	}
	
	
}
