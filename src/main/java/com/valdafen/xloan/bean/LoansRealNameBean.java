/*
 * Holds a real name and an ID card number, both defaulting to "", plus per-instance constants
 * equal to those field names; praseJsonObj returns null.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class LoansRealNameBean extends Body {

	/**
	 * Equals the name of the idCard field below; REAL_NAME likewise matches realName.
	 */
	public final String ID_CARD = "idCard";

	public final String REAL_NAME = "realName";

	private String idCard = "";

	private String realName = "";

	public String getIdCard() {

		return this.idCard;
	}

	public String getRealName() {

		return this.realName;
	}

	@Override
	public Body praseJsonObj(String json) {

		return null;
	}

	public void setIdCard(String idCard) {

		this.idCard = idCard;
	}

	public void setRealName(String realName) {

		this.realName = realName;
	}
}
