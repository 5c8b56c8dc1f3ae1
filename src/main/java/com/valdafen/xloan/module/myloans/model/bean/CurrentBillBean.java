/*
 * Response body describing the current bill: its cycle, total due with principal, interest and
 * late charge, status, countdown and due date, plus extension months, extension principal and fee.
 * Money values are floats, while dates, countdown and statuses stay strings as received. The class
 * has only accessors and does no arithmetic or validation.
 */
package com.valdafen.xloan.module.myloans.model.bean;

import cn.com.prinoto.model.bean.base.Body;

import java.io.Serializable;

/**
 * 当前账单信息
 */
public class CurrentBillBean extends Body implements Serializable {
    private String billMonth;// 账单周期
    private float billAmount;// 本期总应还
    private float billInterest;// 已生息
    private float billPrincipal; // 本金
    private String billStatus;// 账单状态
    private String paymentCountdown;// 还款倒计时
    private String paymentDate;// 还款日期
    private String billType;// 账单类型
    /**
     * An unset int reads 0 and an unset float reads 0.0, so a missing value cannot be told apart
     * from a real zero.
     */
    private int loanMonths;// 展期月数
    private float loanAmount;// 展期本金
    private float fee;// 手续费
    private float billLateCharge;// 罚息

    /**
     * The total is returned as stored; nothing here checks it against principal plus interest, fee
     * and late charge.
     */
    public float getBillAmount() {
        return billAmount;
    }

    public float getBillInterest() {
        return billInterest;
    }

    public float getBillLateCharge() {
        return billLateCharge;
    }

    /**
     * 还款时间周期
     *
     * @return
     */
    public String getBillMonth() {
        return billMonth;
    }

    public float getBillPrincipal() {
        return billPrincipal;
    }

    /**
     * Status is free text, and no set of values is enforced here.
     */
    public String getBillStatus() {
        return billStatus;
    }

    /**
     * Bill type is a plain string; the extension fields are not cleared or checked against it.
     */
    public String getBillType() {
        return billType;
    }

    public float getFee() {
        return fee;
    }

    public float getLoanAmount() {
        return loanAmount;
    }

    public int getLoanMonths() {
        return loanMonths;
    }

    /**
     * The countdown is kept as a string, so any arithmetic on it must parse it first.
     */
    public String getPaymentCountdown() {
        return paymentCountdown;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setBillAmount(float billAmount) {
        this.billAmount = billAmount;
    }

    public void setBillInterest(float billInterest) {
        this.billInterest = billInterest;
    }

    public void setBillLateCharge(float billLateCharge) {
        this.billLateCharge = billLateCharge;
    }

    /**
     * 还款时间周期
     *
     * @param billMonth
     */
    public void setBillMonth(String billMonth) {
        this.billMonth = billMonth;
    }

    public void setBillPrincipal(float billPrincipal) {
        this.billPrincipal = billPrincipal;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public void setFee(float fee) {
        this.fee = fee;
    }

    public void setLoanAmount(float loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setLoanMonths(int loanMonths) {
        this.loanMonths = loanMonths;
    }

    public void setPaymentCountdown(String paymentCountdown) {
        this.paymentCountdown = paymentCountdown;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    @Override
    public Body praseJsonObj(String s) {
        // Parses nothing and always returns null.
        return null;
    }
}
