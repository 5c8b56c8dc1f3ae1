/*
 * Holds a single image package string as a Body. praseJsonObj returns this and leaves the field as
 * it was set.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class LoansLivenessBean extends Body{
	private String imagePackage;

	public String getImagePackage() {
		return imagePackage;
	}

	@Override
	public Body praseJsonObj(String json) {
		return this;
	}

	public void setImagePackage(String imagePackage) {
		this.imagePackage = imagePackage;
	}
}
