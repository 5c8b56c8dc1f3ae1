/*
 * Wraps a list of MyMsgPersonMsgDataBean entries. The list has no default and stays null until
 * setMsgList runs, and praseJsonObj returns this object unchanged.
 */
package com.valdafen.xloan.bean;

import cn.com.prinoto.model.bean.base.Body;

import java.util.List;

public class MyMsgPersonMsgBean extends Body {
    private List<MyMsgPersonMsgDataBean> msgList;

    public List<MyMsgPersonMsgDataBean> getMsgList() {
        return msgList;
    }

    @Override
    public Body praseJsonObj(String jsonObj) {
        return this;
    }

    public void setMsgList(List<MyMsgPersonMsgDataBean> msgList) {
        this.msgList = msgList;
    }
}
