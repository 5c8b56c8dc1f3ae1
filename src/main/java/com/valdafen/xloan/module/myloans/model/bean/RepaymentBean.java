/*
 * Serializable summary of one loan with a bill to repay: current and total period, next due date
 * and amount, whether it can be repaid, status, two display flags and display text. Periods, date
 * and amount are all strings, so any arithmetic or ordering must parse them first.
 */
package com.valdafen.xloan.module.myloans.model.bean;

import java.io.Serializable;

/**
 * 所有要还款的账单
 *
 */
public class RepaymentBean implements Serializable {
    /**
     * Periods are strings such as "2" and "12". Compared as text, "10" sorts before "2", so they
     * should be parsed before comparing.
     */
    private String currentPeriod;// 当前账单第几期
    private String totalPeriod;// 总共有几期
    private String repaymentDate;// 最近还款日期
    /**
     * The amount is a string here, unlike the float amounts in the other beans.
     */
    private String repaymentAmount;// 最近还款金额
    /**
     * canRepayBill uses isCanRepayBill and setCanRepayBill as its accessors.
     */
    private boolean canRepayBill;// 是否可还款
    private String repaymentStatus;// 还款状态
    private boolean isShowOverdueRepayDetail;// 逾期相关详情
    private boolean isShowCharge;// 补充费用
    private String copywriting;// 文案

    public String getCopywriting() {
        return copywriting;
    }

    public String getCurrentPeriod() {
        return currentPeriod;
    }

    /**
     * The two display flags use getIs and setIs accessor names.
     */
    public boolean getIsShowCharge() {
        return isShowCharge;
    }

    public boolean getIsShowOverdueRepayDetail() {
        return isShowOverdueRepayDetail;
    }

    public String getRepaymentAmount() {
        return repaymentAmount;
    }

    public String getRepaymentDate() {
        return repaymentDate;
    }

    public String getRepaymentStatus() {
        return repaymentStatus;
    }

    public String getTotalPeriod() {
        return totalPeriod;
    }

    public boolean isCanRepayBill() {
        return canRepayBill;
    }

    public void setCanRepayBill(boolean canRepayBill) {
        this.canRepayBill = canRepayBill;
    }

    public void setCopywriting(String copywriting) {
        this.copywriting = copywriting;
    }

    public void setCurrentPeriod(String currentPeriod) {
        this.currentPeriod = currentPeriod;
    }

    public void setIsShowCharge(boolean isShowCharge) {
        this.isShowCharge = isShowCharge;
    }

    public void setIsShowOverdueRepayDetail(boolean isShowOverdueRepayDetail) {
        this.isShowOverdueRepayDetail = isShowOverdueRepayDetail;
    }

    public void setRepaymentAmount(String repaymentAmount) {
        this.repaymentAmount = repaymentAmount;
    }

    public void setRepaymentDate(String repaymentDate) {
        this.repaymentDate = repaymentDate;
    }

    public void setRepaymentStatus(String repaymentStatus) {
        this.repaymentStatus = repaymentStatus;
    }

    public void setTotalPeriod(String totalPeriod) {
        this.totalPeriod = totalPeriod;
    }
}
