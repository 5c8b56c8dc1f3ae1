/*
 * Holds the fields of an email-based login step as a Body: the login name, type, password, verify
 * type and code, result code and message, session id, a verify image url and a list of cookie
 * beans. Every String starts as "" and the cookie list as an empty ArrayList, so a fresh
 * instance's getters return non-null values. Values reach the bean only through its setters,
 * because praseJsonObj does not read its argument.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

import java.util.ArrayList;
import java.util.List;

public class LoansCreditCardAuthEmailLoginBean extends Body{
	/**
	 * getCookies hands out this same list, so adding to the returned list changes the bean.
	 * setCookies stores the caller's list by reference without copying it.
	 */
	private List<LoansCreditCardAuthEmailLoginCookesListBean> cookies = new ArrayList<LoansCreditCardAuthEmailLoginCookesListBean>();
	private String loginName = "";
	private String loginType = "";
	private String password = "";
	private String random = "";
	private String sid = "";
	private String verifyType = "";
	private String verifyCode = "";
	private String code = "";
	private String message = "";
	private String sessionId = "";
	private String verifyImgUrl = "";
	
	
	public String getCode() {
		return code;
	}
	public List<LoansCreditCardAuthEmailLoginCookesListBean> getCookies() {
		return cookies;
	}
	public String getLoginName() {
		return loginName;
	}
	public String getLoginType() {
		return loginType;
	}
	public String getMessage() {
		return message;
	}
	public String getPassword() {
		return password;
	}
	public String getRandom() {
		return random;
	}
	public String getSessionId() {
		return sessionId;
	}
	public String getSid() {
		return sid;
	}
	public String getVerifyCode() {
		return verifyCode;
	}
	public String getVerifyImgUrl() {
		return verifyImgUrl;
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
	public void setCookies(List<LoansCreditCardAuthEmailLoginCookesListBean> cookies) {
		this.cookies = cookies;
	}
	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}
	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public void setRandom(String random) {
		this.random = random;
	}
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	public void setSid(String sid) {
		this.sid = sid;
	}
	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}
	public void setVerifyImgUrl(String verifyImgUrl) {
		this.verifyImgUrl = verifyImgUrl;
	}
	public void setVerifyType(String verifyType) {
		this.verifyType = verifyType;
	}
	
	
}
