/*
 * Groups the result of an ID-card OCR step: the front file, back file and card type strings
 * default to empty strings, and the nested LoansOcrIDFrontInfoBean and LoansOcrIDBackInfoBean
 * objects default to null.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class LoansOcrIDBean extends Body {

	private String backIdcardFile = "";

	/**
	 * Null until setBackInfo runs, so check it before reading agency or validDate through it;
	 * frontInfo behaves the same way.
	 */
	private LoansOcrIDBackInfoBean backInfo;

	private String frontIdcardFile = "";

	private LoansOcrIDFrontInfoBean frontInfo;

	private String idcardType = "";

	public String getBackIdcardFile() {

		return this.backIdcardFile;
	}

	public LoansOcrIDBackInfoBean getBackInfo() {

		return this.backInfo;
	}

	public String getFrontIdcardFile() {

		return this.frontIdcardFile;
	}

	public LoansOcrIDFrontInfoBean getFrontInfo() {

		return this.frontInfo;
	}

	public String getIdcardType() {

		return this.idcardType;
	}

	@Override
	public Body praseJsonObj(String json) {

		return this;
	}

	public void setBackIdcardFile(String backIdcardFile) {

		this.backIdcardFile = backIdcardFile;
	}

	public void setBackInfo(LoansOcrIDBackInfoBean backInfo) {

		this.backInfo = backInfo;
	}

	public void setFrontIdcardFile(String frontIdcardFile) {

		this.frontIdcardFile = frontIdcardFile;
	}

	public void setFrontInfo(LoansOcrIDFrontInfoBean frontInfo) {

		this.frontInfo = frontInfo;
	}

	public void setIdcardType(String idcardType) {

		this.idcardType = idcardType;
	}
}
