/*
 * Response body wrapping the loan list of LoanBean items. The setter keeps the given list
 * reference, and praseJsonObj returns null without parsing.
 */
package com.valdafen.xloan.module.myloans.model.bean;

import cn.com.prinoto.model.bean.base.Body;

import java.io.Serializable;
import java.util.List;

public class LoanListNew extends Body implements Serializable {

    /**
     *借款列表
     */
    private List<LoanBean> loanList;

    public List<LoanBean> getLoanList() {
        return loanList;
    }

    public void setLoanList(List<LoanBean> loanList) {
        this.loanList = loanList;
    }

    @Override
    public Body praseJsonObj(String s) {
        return null;
    }
}
