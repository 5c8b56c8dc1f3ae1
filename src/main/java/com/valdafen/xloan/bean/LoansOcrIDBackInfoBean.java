/*
 * Carries two strings, agency and validDate, as the back-side info nested in LoansOcrIDBean; both
 * start null, and praseJsonObj returns this without reading its argument.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class LoansOcrIDBackInfoBean extends Body {

	private String agency;

	private String validDate;

	public String getAgency() {

		return this.agency;
	}

	public String getValidDate() {

		return this.validDate;
	}

	@Override
	public Body praseJsonObj(String json) {

		return this;
	}

	public void setAgency(String agency) {

		this.agency = agency;
	}

	public void setValidDate(String validDate) {

		this.validDate = validDate;
	}
}
