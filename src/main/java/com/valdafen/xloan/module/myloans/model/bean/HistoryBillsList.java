/*
 * Response body wrapping the list of past bills. The list reference is stored and returned as is,
 * and praseJsonObj parses nothing and returns null.
 */
package com.valdafen.xloan.module.myloans.model.bean;

import cn.com.prinoto.model.bean.base.Body;

import java.io.Serializable;
import java.util.List;

public class HistoryBillsList extends Body implements Serializable {
    List<HistoryBillBean> historyBills;

    public List<HistoryBillBean> getHistoryBills() {
        return historyBills;
    }

    public void setHistoryBills(List<HistoryBillBean> historyBills) {
        this.historyBills = historyBills;
    }

    @Override
    public Body praseJsonObj(String s) {
        return null;
    }
}
