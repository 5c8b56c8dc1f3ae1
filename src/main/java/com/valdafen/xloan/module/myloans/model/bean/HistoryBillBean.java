/*
 * Serializable record for one past bill: payment date, loan number, product name, amount, term
 * count and status. Unlike most beans here it does not extend Body. It is carried as an item of
 * HistoryBillsList.
 */
package com.valdafen.xloan.module.myloans.model.bean;

import java.io.Serializable;

public class HistoryBillBean implements Serializable {
    private String paymentDate;// 还款日期
    private String applyNumber;// 借款编号
    private String loanType;// 产品名称
    /**
     * The amount is a float and the term an int; unset values read 0.0 and 0.
     */
    private float billAmount;// 金额
    private int billTerm;// 期数
    /**
     * Status is kept as a raw string with no enumerated values.
     */
    private String loanStatus;// 状态

    /**
     * 借据号ID
     *
     * @return
     */
    public String getApplyNumber() {
        return applyNumber;
    }

    public float getBillAmount() {
        return billAmount;
    }

    public int getBillTerm() {
        return billTerm;
    }

    public String getLoanStatus() {
        return loanStatus;
    }

    public String getLoanType() {
        return loanType;
    }

    /**
     * The payment date is returned as the stored string, with no date parsing.
     */
    public String getPaymentDate() {
        return paymentDate;
    }

    /**
     * 借据号ID
     *
     * @param applyNumber
     */
    public void setApplyNumber(String applyNumber) {
        this.applyNumber = applyNumber;
    }

    public void setBillAmount(float billAmount) {
        this.billAmount = billAmount;
    }

    public void setBillTerm(int billTerm) {
        this.billTerm = billTerm;
    }

    public void setLoanStatus(String loanStatus) {
        this.loanStatus = loanStatus;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

}
