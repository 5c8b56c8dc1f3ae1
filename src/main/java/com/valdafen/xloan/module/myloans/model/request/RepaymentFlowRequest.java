/*
 * Request body that holds a single application id string, set and read through plain accessors;
 * its parse override returns null.
 */
package com.valdafen.xloan.module.myloans.model.request;

import cn.com.prinoto.model.bean.base.Body;

import java.io.Serializable;

public class RepaymentFlowRequest extends Body implements Serializable {


    private String applyId;//申请id


    public String getApplyId() {
        return applyId;
    }

    @Override
    public Body praseJsonObj(String data) {
        return null;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }
}
