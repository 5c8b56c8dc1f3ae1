/*
 * Holds the order fields of a payment result as snake_case strings, from acct_name through
 * shareing_data. Each field starts as an empty string, so a getter returns "" rather than null
 * until its setter runs. Unlike the beans that return this, praseJsonObj here returns null and
 * never reads its argument, so a caller that uses its return value gets null.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class LoansPayResultBean extends Body {

	/**
	 * Every field below defaults to "", and each setter stores whatever it is given, including
	 * null, with no format or length check.
	 */
	private String acct_name = "";

	private String busi_partner = "";

	private String card_no = "";

	private String dt_order = "";

	private String id_no = "";

	private String id_type = "";

	/**
	 * Kept as a String, so the amount arrives as text and is neither parsed nor validated here.
	 */
	private String money_order = "";

	private String name_goods = "";

	private String no_order = "";

	private String notify_url = "";

	private String oid_partner = "";

	private String risk_item = "";

	/**
	 * sign and sign_type are stored and returned as given; nothing in this bean computes or
	 * verifies them.
	 */
	private String sign = "";

	private String sign_type = "";

	private String user_id = "";

	private String valid_order = "";

	private String shareing_data = "";

	public String getAcct_name() {

		return this.acct_name;
	}

	public String getBusi_partner() {

		return this.busi_partner;
	}

	public String getCard_no() {

		return this.card_no;
	}

	public String getDt_order() {

		return this.dt_order;
	}

	public String getId_no() {

		return this.id_no;
	}

	public String getId_type() {

		return this.id_type;
	}

	public String getMoney_order() {

		return this.money_order;
	}

	public String getName_goods() {

		return this.name_goods;
	}

	public String getNo_order() {

		return this.no_order;
	}

	public String getNotify_url() {

		return this.notify_url;
	}

	public String getOid_partner() {

		return this.oid_partner;
	}

	public String getRisk_item() {

		return this.risk_item;
	}

	public String getShareing_data() {

		return this.shareing_data;
	}

	public String getSign() {

		return this.sign;
	}

	public String getSign_type() {

		return this.sign_type;
	}

	public String getUser_id() {

		return this.user_id;
	}

	public String getValid_order() {

		return this.valid_order;
	}

	/**
	 * Returns null, not this, and leaves every field untouched; fill the bean through its setters
	 * instead.
	 */
	@Override
	public Body praseJsonObj(String json) {

		return null;
	}

	public void setAcct_name(String acct_name) {

		this.acct_name = acct_name;
	}

	public void setBusi_partner(String busi_partner) {

		this.busi_partner = busi_partner;
	}

	public void setCard_no(String card_no) {

		this.card_no = card_no;
	}

	public void setDt_order(String dt_order) {

		this.dt_order = dt_order;
	}

	public void setId_no(String id_no) {

		this.id_no = id_no;
	}

	public void setId_type(String id_type) {

		this.id_type = id_type;
	}

	public void setMoney_order(String money_order) {

		this.money_order = money_order;
	}

	public void setName_goods(String name_goods) {

		this.name_goods = name_goods;
	}

	public void setNo_order(String no_order) {

		this.no_order = no_order;
	}

	public void setNotify_url(String notify_url) {

		this.notify_url = notify_url;
	}

	public void setOid_partner(String oid_partner) {

		this.oid_partner = oid_partner;
	}

	public void setRisk_item(String risk_item) {

		this.risk_item = risk_item;
	}

	public void setShareing_data(String shareing_data) {

		this.shareing_data = shareing_data;
	}

	public void setSign(String sign) {

		this.sign = sign;
	}

	public void setSign_type(String sign_type) {

		this.sign_type = sign_type;
	}

	public void setUser_id(String user_id) {

		this.user_id = user_id;
	}

	public void setValid_order(String valid_order) {

		this.valid_order = valid_order;
	}
}
