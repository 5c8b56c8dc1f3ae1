/*
 * Response body holding a single value, the largest amount that can be borrowed, as a float.
 */
package com.valdafen.xloan.module.myloans.model.bean;

import cn.com.prinoto.model.bean.base.Body;

import java.io.Serializable;

public class ApproveMountBean extends Body implements Serializable {
    private float maxApproveAmount;

    /**
     * 最大可借金额
     *
     * @return
     */
    public float getMaxApproveAmount() {
        return maxApproveAmount;
    }

    /**
     * 最大可借金额
     *
     * @param maxApproveAmount
     */
    public void setMaxApproveAmount(float maxApproveAmount) {
        this.maxApproveAmount = maxApproveAmount;
    }

    @Override
    public Body praseJsonObj(String s) {
        // This override parses nothing and always returns null.
        return null;
    }
}
