/*
 * Request body that carries a loan's applied amount and number of periods as ints for a repayment
 * calculation. Both are set and read only through plain accessors.
 */
package com.valdafen.xloan.module.myloans.model.request;

import cn.com.prinoto.model.bean.base.Body;

import java.io.Serializable;

public class CalculateRepaymentRequest extends Body implements Serializable {



    private int applyAmount;//申请金额
    private int applyPeriod;//申请期数

    public int getApplyAmount() {
        return applyAmount;
    }

    public int getApplyPeriod() {
        return applyPeriod;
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
}
