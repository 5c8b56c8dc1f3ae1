package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

import java.util.ArrayList;
import java.util.List;

public class LoansBindBankCardListBean extends Body {
	private List<LoansBindBankCardBean> bankCardList = new ArrayList<LoansBindBankCardBean>();

	public List<LoansBindBankCardBean> getBankCardList() {
		return bankCardList;
	}

	@Override
	public Body praseJsonObj(String json) {
		return this;
	}

	public void setBankCardList(List<LoansBindBankCardBean> bankCardList) {
		this.bankCardList = bankCardList;
	}
}
