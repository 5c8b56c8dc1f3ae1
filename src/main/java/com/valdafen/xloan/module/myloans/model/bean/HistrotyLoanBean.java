/*
 * Loan list item extended with the current bill's period number, due date string and amount due.
 * It adds only accessors to what MyLoansListItemBean holds.
 */
package com.valdafen.xloan.module.myloans.model.bean;

import com.valdafen.xloan.bean.MyLoansListItemBean;

import java.io.Serializable;

public class HistrotyLoanBean extends MyLoansListItemBean implements Serializable {
    /**
     * An unset period reads 0 and an unset amount reads 0.0, which cannot be told apart from real
     * zeros.
     */
    private int currentPeriod;// 当前账单第几期
    private String needRepayDay;// 本期还款日期
    private float needRepayAmount;// 本期应还

    public int getCurrentPeriod() {
        return currentPeriod;
    }

    public float getNeedRepayAmount() {
        return needRepayAmount;
    }

    public String getNeedRepayDay() {
        return needRepayDay;
    }

    public void setCurrentPeriod(int currentPeriod) {
        this.currentPeriod = currentPeriod;
    }

    public void setNeedRepayAmount(float needRepayAmount) {
        this.needRepayAmount = needRepayAmount;
    }

    public void setNeedRepayDay(String needRepayDay) {
        this.needRepayDay = needRepayDay;
    }
}
