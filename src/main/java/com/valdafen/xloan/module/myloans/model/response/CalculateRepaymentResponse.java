/*
 * Response body that carries the results of a repayment calculation as five floats: the monthly
 * repayment, the monthly principal plus interest, the monthly instalment service fee, the amount
 * actually received and the upfront service fee. The class only stores these values. Any relation
 * between them, such as a monthly total made up of its parts, is left to whoever sets them.
 */
package com.valdafen.xloan.module.myloans.model.response;

import cn.com.prinoto.model.bean.base.Body;

import java.io.Serializable;

public class CalculateRepaymentResponse extends Body implements Serializable {

    /**
     * 月实际还款
     */
    private float monthlyRepayment;//月实际还款(每月还款)
    /**
     * 月还本息
     */
    private float monthlyPrincipalAndInterest;//月还本息(每月还款本金与利息)

    /**
     * 月分期服务费
     */
    private  float monthlyServiceCharge;// 月分期服务费

    private  float realIncome;//实际收入

    /**
     *   初期服务费
     */
    private  float serviceCharge;//初期服务费


    public float getMonthlyPrincipalAndInterest() {
        return monthlyPrincipalAndInterest;
    }

    public float getMonthlyRepayment() {
        return monthlyRepayment;
    }

    public float getMonthlyServiceCharge() {
        return monthlyServiceCharge;
    }

    public float getRealIncome() {
        return realIncome;
    }

    public float getServiceCharge() {
        return serviceCharge;
    }

    /**
     * Always returns null and never reads data, so values reach this object only through the
     * setters.
     */
    @Override
    public Body praseJsonObj(String data) {
        return null;
    }

    public void setMonthlyPrincipalAndInterest(float monthlyPrincipalAndInterest) {
        this.monthlyPrincipalAndInterest = monthlyPrincipalAndInterest;
    }

    public void setMonthlyRepayment(float monthlyRepayment) {
        this.monthlyRepayment = monthlyRepayment;
    }

    public void setMonthlyServiceCharge(float monthlyServiceCharge) {
        this.monthlyServiceCharge = monthlyServiceCharge;
    }

    public void setRealIncome(float realIncome) {
        this.realIncome = realIncome;
    }

    public void setServiceCharge(float serviceCharge) {
        this.serviceCharge = serviceCharge;
    }
}
