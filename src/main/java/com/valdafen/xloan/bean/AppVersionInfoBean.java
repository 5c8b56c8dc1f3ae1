package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class AppVersionInfoBean extends Body {
	private String clientType;
	private String clientVersion;
	private String versionName;
	private String versionCode;
	private String versionDesc;
	private String downloadUrl;
	private String forceUpdate;

	public String getClientType() {
		return clientType;
	}

	public String getClientVersion() {
		return clientVersion;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public String getForceUpdate() {
		return forceUpdate;
	}

	public String getVersionCode() {
		return versionCode;
	}

	public String getVersionDesc() {
		return versionDesc;
	}

	public String getVersionName() {
		return versionName;
	}

	@Override
	public Body praseJsonObj(String json) {
		return this;
	}

	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	public void setClientVersion(String clientVersion) {
		this.clientVersion = clientVersion;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public void setForceUpdate(String forceUpdate) {
		this.forceUpdate = forceUpdate;
	}

	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}

	public void setVersionDesc(String versionDesc) {
		this.versionDesc = versionDesc;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}
}
