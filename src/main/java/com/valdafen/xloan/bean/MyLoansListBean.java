/*
 * Holds one page of MyLoansListItemBean entries with a page string. The list starts as an empty
 * ArrayList, so getLoanList is non-null until setLoanList stores null, and the setter keeps the
 * caller's list reference.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

import java.util.ArrayList;
import java.util.List;

public class MyLoansListBean extends Body {

	private List<MyLoansListItemBean> loanList = new ArrayList<MyLoansListItemBean>();

	private String page = "";

	public List<MyLoansListItemBean> getLoanList() {

		return this.loanList;
	}

	public String getPage() {

		return this.page;
	}

	@Override
	public Body praseJsonObj(String json) {

		return null;
	}

	public void setLoanList(List<MyLoansListItemBean> loanList) {

		this.loanList = loanList;
	}

	public void setPage(String page) {

		this.page = page;
	}
}
