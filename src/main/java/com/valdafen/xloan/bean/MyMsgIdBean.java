/*
 * Carries a message id and type pair. msgId defaults to 0 and msgType to null, and praseJsonObj
 * returns this object without reading its argument.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

public class MyMsgIdBean extends Body {

	private int msgId;
	private String msgType;

	public int getMsgId() {
		return msgId;
	}

	public String getMsgType() {
		return msgType;
	}

	@Override
	public Body praseJsonObj(String jsonObj) {
		return this;
	}

	public void setMsgId(int msgId) {
		this.msgId = msgId;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}
}
