package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class LoansCreditCardAuthEmailCodeBean extends Body {
	private String loginName = "";
	private String sessionId = "";
	private String verifyType = "";
	private String code = "";
	private String message = "";
	private String verifyImgUrl = "";

	public String getCode() {
		return code;
	}

	public String getLoginName() {
		return loginName;
	}

	public String getMessage() {
		return message;
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getVerifyImgUrl() {
		return verifyImgUrl;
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

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setVerifyImgUrl(String verifyImgUrl) {
		this.verifyImgUrl = verifyImgUrl;
	}

	public void setVerifyType(String verifyType) {
		this.verifyType = verifyType;
	}
}
