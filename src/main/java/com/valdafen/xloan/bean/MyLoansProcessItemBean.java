/*
 * One step in a loan's withdrawal progress, held in MyLoansProcessBean.extractStatusList. Its text
 * fields start as empty strings. The two boolean flags start as false, so a new step neither shows
 * the withdrawal link nor counts as the newest step until they are set.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class MyLoansProcessItemBean extends Body {

	private String extractStatus = "";// 提现状态
	private String extractStatusHit = "";// 提现状态的提示信息
	private String extractStatusName = "";// 提现状态的名称
	private String extractStatusTime = "";// 提现状态的日期
	private boolean extractShow;// 是否显示提现功能链接
	private boolean newestStep;// 当前步骤

	public String getExtractStatus() {
		return extractStatus;
	}

	public String getExtractStatusHit() {
		return extractStatusHit;
	}

	public String getExtractStatusName() {
		return extractStatusName;
	}

	public String getExtractStatusTime() {
		return extractStatusTime;
	}

	/**
	 * The boolean getters use the is prefix, so JavaBeans introspection sees them as the
	 * properties extractShow and newestStep.
	 */
	public boolean isExtractShow() {
		return extractShow;
	}

	public boolean isNewestStep() {
		return newestStep;
	}

	@Override
	public Body praseJsonObj(String jsonObj) {
		return null;
	}

	public void setExtractShow(boolean extractShow) {
		this.extractShow = extractShow;
	}

	public void setExtractStatus(String extractStatus) {
		this.extractStatus = extractStatus;
	}

	public void setExtractStatusHit(String extractStatusHit) {
		this.extractStatusHit = extractStatusHit;
	}

	public void setExtractStatusName(String extractStatusName) {
		this.extractStatusName = extractStatusName;
	}

	public void setExtractStatusTime(String extractStatusTime) {
		this.extractStatusTime = extractStatusTime;
	}

	public void setNewestStep(boolean newestStep) {
		this.newestStep = newestStep;
	}

}
