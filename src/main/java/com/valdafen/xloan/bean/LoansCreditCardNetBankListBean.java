/*
 * One login option under a bank: an entry id, a title, and the input field descriptions
 * (LoansCreditCardNetBankListInputsBean) that belong to it. Defaults are "" and an empty list.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

import java.util.ArrayList;
import java.util.List;

public class LoansCreditCardNetBankListBean extends Body {
	private String entryId = "";
	private String title = "";
	/**
	 * getInputs returns this same list object, so edits made through that reference change this
	 * bean.
	 */
	private List<LoansCreditCardNetBankListInputsBean> inputs = new ArrayList<LoansCreditCardNetBankListInputsBean>();
	public String getEntryId() {
		return entryId;
	}
	public List<LoansCreditCardNetBankListInputsBean> getInputs() {
		return inputs;
	}
	public String getTitle() {
		return title;
	}
	@Override
	public Body praseJsonObj(String json) {
		return null;
	}
	public void setEntryId(String entryId) {
		this.entryId = entryId;
	}
	public void setInputs(List<LoansCreditCardNetBankListInputsBean> inputs) {
		this.inputs = inputs;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	
}
