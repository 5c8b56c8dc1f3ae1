/*
 * Describes one input field of a login option by its desc, label, name and valid strings, all
 * starting as "" so none read as null by default.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class LoansCreditCardNetBankListInputsBean extends Body{
	private String desc = "";
	private String label = "";
	private String name = "";
	private String valid = "";
	public String getDesc() {
		return desc;
	}
	public String getLabel() {
		return label;
	}
	public String getName() {
		return name;
	}
	public String getValid() {
		return valid;
	}
	@Override
	public Body praseJsonObj(String json) {
		return null;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setValid(String valid) {
		this.valid = valid;
	}
	
	
}
