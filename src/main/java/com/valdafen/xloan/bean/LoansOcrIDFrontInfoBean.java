package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class LoansOcrIDFrontInfoBean extends Body {
	private String name;
	private String gender;
	private String nation;
	private String birthday;
	private String address;
	private String idCardNumber;

	public String getAddress() {
		return address;
	}

	public String getBirthday() {
		return birthday;
	}

	public String getGender() {
		return gender;
	}

	public String getIdCardNumber() {
		return idCardNumber;
	}

	public String getName() {
		return name;
	}

	public String getNation() {
		return nation;
	}

	@Override
	public Body praseJsonObj(String json) {
		return this;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setIdCardNumber(String idCardNumber) {
		this.idCardNumber = idCardNumber;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNation(String nation) {
		this.nation = nation;
	}
}
