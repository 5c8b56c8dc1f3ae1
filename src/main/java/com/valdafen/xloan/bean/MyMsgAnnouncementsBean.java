/*
 * Wraps a list of MyMsgAnnouncementsDataBean entries and is Serializable, so it can travel through
 * Java serialization. msgList has no default, so getMsgList returns null until it is set.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

import java.io.Serializable;
import java.util.List;

public class MyMsgAnnouncementsBean extends Body implements Serializable {

	private List<MyMsgAnnouncementsDataBean> msgList;

	public List<MyMsgAnnouncementsDataBean> getMsgList() {
		return msgList;
	}

	@Override
	public Body praseJsonObj(String jsonObj) {
		return null;
	}

	public void setMsgList(List<MyMsgAnnouncementsDataBean> msgList) {
		this.msgList = msgList;
	}

}
