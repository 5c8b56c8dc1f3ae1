/*
 * Serializable holder for an error reply: response code, error code, message, sub-code and the
 * JSON text it came from. The error-code and message getters replace missing values rather than
 * return them.
 */
package cn.com.prinoto.model.bean;

import java.io.Serializable;

public class ErrorBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public static final String ALL_PRODUCTS_SOLD_OUT = "9110";
	/** 1 成功、0 失败 */
	public static final String SERVER_RESPONSE_CODE_ERROR = "0";
	public static final String SERVER_RESPONSE_CODE_WIN = "1";
	private String respCode = "";
	private String errorCode = "";
	private String errorMsg = "";
	private String subErrorCode = "";
	private String json;

	/**
	 * 错误码
	 */
	public String getErrorCode() {
		// Null becomes "" and is stored, so later reads never see null; surrounding spaces are
		// trimmed only in the returned copy.
		if (errorCode == null) {
			errorCode = "";
		}
		return errorCode.trim();
	}

	/**
	 * 错误信息
	 */
	public String getErrorMsg() {
		// A null or blank message is replaced by a fixed default, and the default is written back
		// to the field.
		if (errorMsg == null || errorMsg.trim().length() == 0) {
			errorMsg = "服务器忙，请您稍后再试~";
		}
		return errorMsg;
	}

	/**
	 * @param msg
	 *            错误提示
	 */
	public String getErrorMsg(String msg) {
		// The caller's fallback is stored the same way and may itself be null.
		if (errorMsg == null || errorMsg.trim().length() == 0) {
			errorMsg = msg;
		}
		return errorMsg;
	}

	/**
	 * @return 解析前的json
	 */
	public String getJson() {
		return json;
	}

	/** 1 成功、0 失败 */
	public String getRespCode() {
		return respCode;
	}

	public String getSubErrorCode() {
		return subErrorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * 错误信息
	 */
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	/**
	 * @param json
	 *            解析前的json
	 */
	public void setJson(String json) {
		this.json = json;
	}

	/** 1 成功、0 失败 */
	public void setRespCode(String respCode) {
		// Null or blank becomes SERVER_RESPONSE_CODE_ERROR, so an absent code reads as failure.
		if (respCode == null || respCode.trim().length() == 0) {
			this.respCode = SERVER_RESPONSE_CODE_ERROR;
		} else {
			this.respCode = respCode;
		}
	}

	public void setSubErrorCode(String subErrorCode) {
		this.subErrorCode = subErrorCode;
	}
}
