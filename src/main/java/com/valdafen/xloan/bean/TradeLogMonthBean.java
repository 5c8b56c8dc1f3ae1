package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class TradeLogMonthBean extends Body {
	private String desc;
	private String date;
	private String amount;

	public String getAmount() {
		return amount;
	}

	public String getDate() {
		return date;
	}

	public String getDesc() {
		return desc;
	}

	@Override
	public Body praseJsonObj(String json) {
		return this;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
