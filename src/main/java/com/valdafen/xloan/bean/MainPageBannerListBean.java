/*
 * Holds one url string for a banner entry in MainPageInfoBean's list; praseJsonObj returns this.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class MainPageBannerListBean extends Body {

	private String url;

	public String getUrl() {

		return this.url;
	}

	@Override

	public Body praseJsonObj(String json) {

		return this;
	}

	public void setUrl(String url) {

		this.url = url;
	}
}
