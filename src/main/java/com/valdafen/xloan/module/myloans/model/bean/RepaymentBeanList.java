/*
 * Response body wrapping the list of loans that still need repayment.
 */
package com.valdafen.xloan.module.myloans.model.bean;

import cn.com.prinoto.model.bean.base.Body;

import java.io.Serializable;
import java.util.List;

public class RepaymentBeanList extends Body implements Serializable {
    private List<RepaymentBean> repaymentLoans; //需要还款的

    /**
     * These accessors are named for RepaymentBeanList, but they read and write the repaymentLoans
     * field.
     */
    public List<RepaymentBean> getRepaymentBeanList() {
        return repaymentLoans;
    }

    public void setRepaymentBeanList(List<RepaymentBean> repaymentBeanList) {
        this.repaymentLoans = repaymentBeanList;
    }

    @Override
    public Body praseJsonObj(String s) {
        // Parses nothing and always returns null.
        return null;
    }
}
