/*
 * Response body for an overdue repayment. It holds four floats: the monthly repayment, the penalty
 * interest, and two totals that their comments describe as monthly repayment plus penalty and
 * monthly repayment plus management fee. The class stores these values as given and never computes
 * the totals from their parts.
 */
package com.valdafen.xloan.module.myloans.model.response;

import cn.com.prinoto.model.bean.base.Body;

import java.io.Serializable;

public class GetOverdueNeedRepayResponse extends Body implements Serializable {

    /**
     * 		月还款金额+罚息
     */
    private float interest;

    /**
     *  月还款金额+管理费
     */
    private  float managementCost;

    /**
     * 罚息
     */
    private float overduePenalty;

    /**
     * 月还款
     */
    private float repayment;

    public float getInterest() {
        return interest;
    }

    public float getManagementCost() {
        return managementCost;
    }

    public float getOverduePenalty() {
        return overduePenalty;
    }

    public float getRepayment() {
        return repayment;
    }

    /**
     * Always returns null and never reads data.
     */
    @Override
    public Body praseJsonObj(String data) {
        return null;
    }

    public void setInterest(float interest) {
        this.interest = interest;
    }

    public void setManagementCost(float managementCost) {
        this.managementCost = managementCost;
    }

    public void setOverduePenalty(float overduePenalty) {
        this.overduePenalty = overduePenalty;
    }

    public void setRepayment(float repayment) {
        this.repayment = repayment;
    }
}
