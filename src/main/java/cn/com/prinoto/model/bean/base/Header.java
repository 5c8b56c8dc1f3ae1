/*
 * Mutable header record of a server reply, holding client, token, user, version and error fields
 * as plain strings with getters and setters.
 */
package cn.com.prinoto.model.bean.base;

public class Header {

	/** 客户端信息 */
	private String clientInfo;
	/** 错误码 */
	private String errorCode;
	/** 错误日志描述 */
	private String errorMsg;
	/** 生物识别后令牌 */
	private String faceCode;
	/** 接口版本号 */
	private String interVersion;
	/** 客户端类别 */
	private String platform = "2";
	/** 响应码 1 成功 */
	private String respCode;
	/** 报文发送时间 */
	private String sendSerTime;
	private String subErrorCode;
	/** 用户登录token */
	private String token;
	/** 用户Id */
	private String userId;

	public String getClientInfo() {
		return clientInfo;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public String getFaceCode() {
		return faceCode;
	}

	public String getInterVersion() {
		return interVersion;
	}

	/**
	 * Defaults to "2" until setPlatform changes it, so a new Header already carries a platform
	 * value.
	 */
	public String getPlatform() {
		return platform;
	}

	public String getRespCode() {
		return respCode;
	}

	public String getSendSerTime() {
		return sendSerTime;
	}

	public String getSubErrorCode() {
		return subErrorCode;
	}

	public String getToken() {
		return token;
	}

	public String getUserId() {
		return userId;
	}

	/**
	 * Exact match on "1", so "01" or " 1" count as invalid. respCode starts null and must be set
	 * before calling, or the call throws NullPointerException.
	 */
	public boolean isValidResult() {
		return respCode.equals("1");
	}

	public void setClientInfo(String clientInfo) {
		this.clientInfo = clientInfo;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public void setFaceCode(String faceCode) {
		this.faceCode = faceCode;
	}

	public void setInterVersion(String interVersion) {
		this.interVersion = interVersion;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	/**
	 * Stored as given, without trimming; isValidResult compares it against "1".
	 */
	public void setRespCode(String respCode) {
		this.respCode = respCode;
	}

	public void setSendSerTime(String sendSerTime) {
		this.sendSerTime = sendSerTime;
	}

	public void setSubErrorCode(String subErrorCode) {
		this.subErrorCode = subErrorCode;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
