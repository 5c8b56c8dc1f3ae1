package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class LoansCreditCardAuthNetBankLoginBean extends Body {
	private String entryId = "";
	private String idCardNo = "";
	private String loginName = "";
	private String password = "";
	private String sessionId = "";
	private String verifyCode = "";
	private String verifyType = "";
	private String code = "";
	private String message = "";
	private String delaySeconds = "";

	public String getCode() {
		return code;
	}

	public String getDelaySeconds() {
		return delaySeconds;
	}

	public String getEntryId() {
		return entryId;
	}

	public String getIdCardNo() {
		return idCardNo;
	}

	public String getLoginName() {
		return loginName;
	}

	public String getMessage() {
		return message;
	}

	public String getPassword() {
		return password;
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getVerifyCode() {
		return verifyCode;
	}

	public String getVerifyType() {
		return verifyType;
	}

	@Override
	public Body praseJsonObj(String json) {
		return this;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setDelaySeconds(String delaySeconds) {
		this.delaySeconds = delaySeconds;
	}

	public void setEntryId(String entryId) {
		this.entryId = entryId;
	}

	public void setIdCardNo(String idCardNo) {
		this.idCardNo = idCardNo;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}

	public void setVerifyType(String verifyType) {
		this.verifyType = verifyType;
	}
}
