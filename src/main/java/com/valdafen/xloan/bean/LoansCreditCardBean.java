/*
 * Wraps a list of bank entries (LoansCreditCardListBean) that starts empty, so getBanks is
 * non-null unless setBanks is given null.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

import java.util.ArrayList;
import java.util.List;

public class LoansCreditCardBean extends Body{
	private List<LoansCreditCardListBean> banks = new ArrayList<LoansCreditCardListBean>();
	
	public List<LoansCreditCardListBean> getBanks() {
		return banks;
	}

	@Override
	public Body praseJsonObj(String json) {
		return null;
	}

	public void setBanks(List<LoansCreditCardListBean> banks) {
		this.banks = banks;
	}

	
	
}
