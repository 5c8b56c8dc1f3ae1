/*
 * Serializable item of the loan list: application id, product, date, amount, term, review and
 * general status, progress text, and two flags for whether it is the current loan and whether it
 * is an intent application. It does not extend Body; LoanListNew carries a list of these.
 */
package com.valdafen.xloan.module.myloans.model.bean;

import java.io.Serializable;

/**
 * 借款列表项
 *
 */
public class LoanBean implements Serializable {

    private String applyId;// 借据ID
    private String loanProduct;// 产品名称
    private String applyDate;// 申请时间
    /**
     * The amount is a float and the period an int; unset values read 0.0 and 0.
     */
    private float applyAmount;// 申请金额
    private int applyPeriod;// 申请期限
    private String auditing;// 审核状态
    /**
     * Status and auditing are separate free-text strings; nothing here keeps them consistent.
     */
    private String status;// 状态
    private String progress;// 状态条、进度条
    private boolean isCurrentLoan;// 是不是当前借款
    private boolean isApply;// 是否是意向申请

    public float getApplyAmount() {
        return applyAmount;
    }

    /**
     * 申请时间
     *
     * @return
     */
    public String getApplyDate() {
        return applyDate;
    }

    public String getApplyId() {
        return applyId;
    }

    public int getApplyPeriod() {
        return applyPeriod;
    }

    public String getAuditing() {
        return auditing;
    }

    /**
     * Both getIsCurrentLoan and isCurrentLoan return this one field.
     */
    public boolean getIsCurrentLoan() {
        return isCurrentLoan;
    }

    public String getLoanProduct() {
        return loanProduct;
    }

    public String getProgress() {
        return progress;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The getter is isApply and the setter is setApply, and both work on the isApply field.
     */
    public boolean isApply() {
        return isApply;
    }

    public boolean isCurrentLoan() {
        return isCurrentLoan;
    }

    public void setApply(boolean apply) {
        isApply = apply;
    }

    public void setApplyAmount(float applyAmount) {
        this.applyAmount = applyAmount;
    }

    /**
     * 申请时间
     *
     * @param applyDate
     */
    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setApplyPeriod(int applyPeriod) {
        this.applyPeriod = applyPeriod;
    }

    public void setAuditing(String auditing) {
        this.auditing = auditing;
    }

    /**
     * setCurrentLoan and setIsCurrentLoan write the same field, so the last call wins.
     */
    public void setCurrentLoan(boolean currentLoan) {
        isCurrentLoan = currentLoan;
    }

    public void setIsCurrentLoan(boolean currentLoan) {
        isCurrentLoan = currentLoan;
    }

    public void setLoanProduct(String loanProduct) {
        this.loanProduct = loanProduct;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
