package com.taobao.hotfix.connector;

public enum NetworkType {
	NONE, NO, WIFI, G2, G3, G4;

	public boolean isMobile() {
		return this == G2 || this == G3 || this == G4;
	}

	public boolean isWap() {
		return isMobile() && NetworkStatusHelper.getApn().contains("wap");
	}
}
