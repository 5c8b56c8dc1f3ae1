/*
 * Holds identity-document details as plain Strings. These are personal fields such as name, sex,
 * nation, birth time and address, plus the issuing office, the effective time and the front and
 * back image files. All ten fields start null, and nothing parses dates or number formats, so
 * callers convert values as needed.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class LoansIDCertificationBean extends Body{
	private String address;
	/**
	 * Front and back files are separate fields, and this class does not check that both are set.
	 */
	private String backIdcardFile;
	/**
	 * Birth and effective times are Strings; no date type or format is enforced here.
	 */
	private String birthTime;
	private String effectiveTime;
	private String frontIdcardFile;
	private String idCardNumber;
	private String nation;
	private String officeName;
	private String realName;
	private String sex;
	
	public String getAddress() {
		return address;
	}
	public String getBackIdcardFile() {
		return backIdcardFile;
	}
	public String getBirthTime() {
		return birthTime;
	}
	public String getEffectiveTime() {
		return effectiveTime;
	}
	public String getFrontIdcardFile() {
		return frontIdcardFile;
	}
	public String getIdCardNumber() {
		return idCardNumber;
	}
	public String getNation() {
		return nation;
	}
	public String getOfficeName() {
		return officeName;
	}
	public String getRealName() {
		return realName;
	}
	public String getSex() {
		return sex;
	}
	@Override
	public Body praseJsonObj(String json) {
		return this;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setBackIdcardFile(String backIdcardFile) {
		this.backIdcardFile = backIdcardFile;
	}
	public void setBirthTime(String birthTime) {
		this.birthTime = birthTime;
	}
	public void setEffectiveTime(String effectiveTime) {
		this.effectiveTime = effectiveTime;
	}
	public void setFrontIdcardFile(String frontIdcardFile) {
		this.frontIdcardFile = frontIdcardFile;
	}
	public void setIdCardNumber(String idCardNumber) {
		this.idCardNumber = idCardNumber;
	}
	public void setNation(String nation) {
		this.nation = nation;
	}
	public void setOfficeName(String officeName) {
		this.officeName = officeName;
	}
	public void setRealName(String realName) {
		this.realName = realName;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	
	
	
}
