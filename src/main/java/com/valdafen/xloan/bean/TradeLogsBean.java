/*
 * One month's group inside TradeLogBean: a month label and the list of TradeLogMonthBean entries
 * for that month, both null until set. Like its parent it is Serializable, and praseJsonObj
 * returns this object.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

import java.io.Serializable;
import java.util.List;

public class TradeLogsBean extends Body implements Serializable {

	private List<TradeLogMonthBean> items;
	private String month;

	public List<TradeLogMonthBean> getItems() {
		return items;
	}

	public String getMonth() {
		return month;
	}

	@Override
	public Body praseJsonObj(String jsonObj) {
		return this;
	}

	public void setItems(List<TradeLogMonthBean> items) {
		this.items = items;
	}

	public void setMonth(String month) {
		this.month = month;
	}

}
