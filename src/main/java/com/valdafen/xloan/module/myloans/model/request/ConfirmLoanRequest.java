/*
 * Request body for confirming a loan. It holds the applied amount and period count as ints, and
 * the amount actually received, the monthly repayment and the upfront service fee as floats. Each
 * field is set and read through its own accessor, and nothing checks or derives one value from
 * another.
 */
package com.valdafen.xloan.module.myloans.model.request;

import cn.com.prinoto.model.bean.base.Body;

import java.io.Serializable;

public class ConfirmLoanRequest extends Body implements Serializable {



    private int applyAmount;//申请金额
    private int applyPeriod;//申请期数
    /**
     * These are floats, so fractional amounts are held in binary floating point and may not be
     * exact to the cent.
     */
    private float realIncome;//实际到账
    private float monthlyRepayment;//每月还款
    private float serviceCharge;//初期服务费


    public int getApplyAmount() {
        return applyAmount;
    }

    public int getApplyPeriod() {
        return applyPeriod;
    }

    public float getMonthlyRepayment() {
        return monthlyRepayment;
    }

    public float getRealIncome() {
        return realIncome;
    }

    public float getServiceCharge() {
        return serviceCharge;
    }

    /**
     * Always returns null and never reads data.
     */
    @Override
    public Body praseJsonObj(String data) {
        return null;
    }

    public void setApplyAmount(int applyAmount) {
        this.applyAmount = applyAmount;
    }

    public void setApplyPeriod(int applyPeriod) {
        this.applyPeriod = applyPeriod;
    }

    public void setMonthlyRepayment(float monthlyRepayment) {
        this.monthlyRepayment = monthlyRepayment;
    }

    public void setRealIncome(float realIncome) {
        this.realIncome = realIncome;
    }

    public void setServiceCharge(float serviceCharge) {
        this.serviceCharge = serviceCharge;
    }
}
