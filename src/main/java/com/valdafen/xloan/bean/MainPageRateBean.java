/*
 * Describes one rate row in the main page formula list: interest rate, minimum and maximum service
 * rate, months and type, all strings that start null.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class MainPageRateBean extends Body {

	private String interestRate;

	/**
	 * The minimum and maximum service rates are stored separately, with no check that the minimum
	 * does not exceed the maximum.
	 */
	private String maxServiceRate;

	private String minServiceRate;

	private String months;

	private String type;

	public String getInterestRate() {

		return this.interestRate;
	}

	public String getMaxServiceRate() {

		return this.maxServiceRate;
	}

	public String getMinServiceRate() {

		return this.minServiceRate;
	}

	public String getMonths() {

		return this.months;
	}

	public String getType() {

		return this.type;
	}

	@Override
	public Body praseJsonObj(String json) {

		return this;
	}

	public void setInterestRate(String interestRate) {

		this.interestRate = interestRate;
	}

	public void setMaxServiceRate(String maxServiceRate) {

		this.maxServiceRate = maxServiceRate;
	}

	public void setMinServiceRate(String minServiceRate) {

		this.minServiceRate = minServiceRate;
	}

	public void setMonths(String months) {

		this.months = months;
	}

	public void setType(String type) {

		this.type = type;
	}
}
