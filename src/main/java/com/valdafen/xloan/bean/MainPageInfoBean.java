/*
 * Gathers main page data: banner entries as MainPageBannerListBean, rate rows as MainPageRateBean
 * in formula, and strings for the application id, the floating message and its type, the unread
 * flag, loan progress, payment date and repayment. Every field starts null, including both lists,
 * so check getBannerList and getFormula before iterating.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

import java.util.List;

public class MainPageInfoBean extends Body {

	private String applyID;

	private List<MainPageBannerListBean> bannerList;

	private String floatMsg;

	private String floatMsgType;

	private List<MainPageRateBean> formula;

	/**
	 * hasUnreadMsg is kept as a String rather than a boolean, and this bean does not interpret it.
	 */
	private String hasUnreadMsg;

	private String loanProgress;

	private String paymentDate;

	private String repayMent;

	public String getApplyID() {

		return this.applyID;
	}

	public List<MainPageBannerListBean> getBannerList() {

		return this.bannerList;
	}

	public String getFloatMsg() {

		return this.floatMsg;
	}

	public String getFloatMsgType() {

		return this.floatMsgType;
	}

	public List<MainPageRateBean> getFormula() {

		return this.formula;
	}

	public String getHasUnreadMsg() {

		return this.hasUnreadMsg;
	}

	public String getLoanProgress() {

		return this.loanProgress;
	}

	public String getPaymentDate() {

		return this.paymentDate;
	}

	public String getRepayMent() {

		return this.repayMent;
	}

	@Override
	public Body praseJsonObj(String json) {

		return this;
	}

	public void setApplyID(String applyID) {

		this.applyID = applyID;
	}

	/**
	 * Stores the given list reference as is, so later changes the caller makes to that list show
	 * up through getBannerList; setFormula works the same way.
	 */
	public void setBannerList(List<MainPageBannerListBean> bannerList) {

		this.bannerList = bannerList;
	}

	public void setFloatMsg(String floatMsg) {

		this.floatMsg = floatMsg;
	}

	public void setFloatMsgType(String floatMsgType) {

		this.floatMsgType = floatMsgType;
	}

	public void setFormula(List<MainPageRateBean> formula) {

		this.formula = formula;
	}

	public void setHasUnreadMsg(String hasUnreadMsg) {

		this.hasUnreadMsg = hasUnreadMsg;
	}

	public void setLoanProgress(String loanProgress) {

		this.loanProgress = loanProgress;
	}

	public void setPaymentDate(String paymentDate) {

		this.paymentDate = paymentDate;
	}

	public void setRepayMent(String repayMent) {

		this.repayMent = repayMent;
	}
}
