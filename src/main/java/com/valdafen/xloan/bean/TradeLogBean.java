/*
 * Models a page of account details: a list of per-month groups (TradeLogsBean) plus paging counts
 * and a type string. Each month group in turn lists TradeLogMonthBean entries, which gives three
 * levels: page, month, entry. The int fields default to 0, and monthItems and type stay null until
 * set.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

import java.io.Serializable;
import java.util.List;

/**
 * 账户明细数据实体类
 */
public class TradeLogBean extends Body implements Serializable {

	private List<TradeLogsBean> monthItems;
	private int pageNum;
	/**
	 * pageNum2 and pageSize2 form a second paging pair; nothing in this class ties them to
	 * pageNum, pageSize or totalCount.
	 */
	private int pageNum2;
	private int pageSize;
	private int pageSize2;
	private int totalCount;
	private String type;

	public List<TradeLogsBean> getMonthItems() {
		return monthItems;
	}

	public int getPageNum() {
		return pageNum;
	}

	public int getPageNum2() {
		return pageNum2;
	}

	public int getPageSize() {
		return pageSize;
	}

	public int getPageSize2() {
		return pageSize2;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public String getType() {
		return type;
	}

	@Override
	public Body praseJsonObj(String jsonObj) {
		return this;
	}

	public void setMonthItems(List<TradeLogsBean> monthItems) {
		this.monthItems = monthItems;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	public void setPageNum2(int pageNum2) {
		this.pageNum2 = pageNum2;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public void setPageSize2(int pageSize2) {
		this.pageSize2 = pageSize2;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public void setType(String type) {
		this.type = type;
	}

}
