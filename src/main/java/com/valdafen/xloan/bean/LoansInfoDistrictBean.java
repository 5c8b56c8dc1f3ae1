package com.valdafen.xloan.bean;

public class LoansInfoDistrictBean {

	private String                  name;
	private String                  zipcode;


	public LoansInfoDistrictBean() {
		super();
	}

	public LoansInfoDistrictBean(String name, String zipcode) {
		super();
		this.name = name;
		this.zipcode = zipcode;
	}

	public String getName() {
		return name;
	}

	public String getZipcode() {
		return zipcode;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}

	@Override
	public String toString() {
		return "LoansInfoDistrictBean [name=" + name + ", zipcode=" + zipcode + "]";
	}
}
