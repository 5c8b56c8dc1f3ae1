/*
 * One announcement entry holding an id, type, title, content, time and read flag. Unlike the loan
 * beans, its strings have no default and stay null until set, and msgId starts at 0. praseJsonObj
 * ignores its argument and returns this same object.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

import java.io.Serializable;

public class MyMsgAnnouncementsDataBean extends Body implements Serializable {

	private String content;
	/**
	 * The read flag is stored as a String rather than a boolean.
	 */
	private String isRead;
	private int msgId;
	private String msgType;
	private String time;
	private String title;

	public String getContent() {
		return content;
	}

	public String getIsRead() {
		return isRead;
	}

	public int getMsgId() {
		return msgId;
	}

	public String getMsgType() {
		return msgType;
	}

	public String getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public Body praseJsonObj(String jsonObj) {
		return this;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setIsRead(String isRead) {
		this.isRead = isRead;
	}

	public void setMsgId(int msgId) {
		this.msgId = msgId;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
