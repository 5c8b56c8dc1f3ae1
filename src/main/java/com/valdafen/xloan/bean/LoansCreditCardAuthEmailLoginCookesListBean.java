package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class LoansCreditCardAuthEmailLoginCookesListBean extends Body {

	@Override
	public Body praseJsonObj(String json) {
		return this;
	}
}
