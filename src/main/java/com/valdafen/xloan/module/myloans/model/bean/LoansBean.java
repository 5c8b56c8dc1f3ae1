/*
 * Serializable details of one loan: product, application time, applied and signed amounts, loan
 * and service agreement strings, application and repayment status, and term count. Statuses are
 * strings and amounts are floats; the class only stores and returns values.
 */
package com.valdafen.xloan.module.myloans.model.bean;

import java.io.Serializable;

/**
 * 借款信息
 *
 */
public class LoansBean implements Serializable {
    private String loanProduct;// 产品名称
    private String applyTime;// 申请时间
    private float applyAmount;// 申请金额
    /**
     * signingAmount is held apart from applyAmount, and nothing here ties the two together.
     */
    private float signingAmount;
    private String loanAgreement;// 借款协议
    /**
     * Stored alongside loanAgreement as a plain string.
     */
    private String serviceAgreement;
    private String applyStatus;// 申请状态
    private String repaymentStatus;// 还款状态
    /**
     * An unset term reads 0 and unset amounts read 0.0.
     */
    private int applyPeriod;// 期数

    public float getApplyAmount() {
        return applyAmount;
    }

    public int getApplyPeriod() {
        return applyPeriod;
    }

    /**
     * This applyStatus is a String, while RepaymentScheduleClickListener compares the list item's
     * applyStatus with the numbers 10 and 8.
     */
    public String getApplyStatus() {
        return applyStatus;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getLoanAgreement() {
        return loanAgreement;
    }

    public String getLoanProduct() {
        return loanProduct;
    }

    public String getRepaymentStatus() {
        return repaymentStatus;
    }

    public String getServiceAgreement() {
        return serviceAgreement;
    }

    public float getSigningAmount() {
        return signingAmount;
    }

    public void setApplyAmount(float applyAmount) {
        this.applyAmount = applyAmount;
    }

    public void setApplyPeriod(int applyPeriod) {
        this.applyPeriod = applyPeriod;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setLoanAgreement(String loanAgreement) {
        this.loanAgreement = loanAgreement;
    }

    public void setLoanProduct(String loanProduct) {
        this.loanProduct = loanProduct;
    }

    public void setRepaymentStatus(String repaymentStatus) {
        this.repaymentStatus = repaymentStatus;
    }

    public void setServiceAgreement(String serviceAgreement) {
        this.serviceAgreement = serviceAgreement;
    }

    public void setSigningAmount(float signingAmount) {
        this.signingAmount = signingAmount;
    }

}
