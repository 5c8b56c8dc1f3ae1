/*
 * Response body that wraps one loan list bean in the field data. The getter returns whatever was
 * last set, or null until then, and the parse override returns null.
 */
package com.valdafen.xloan.module.myloans.model.response;

import cn.com.prinoto.model.bean.base.Body;

import com.valdafen.xloan.bean.MyLoansListBean;

import java.io.Serializable;

public class GetLoansResponse extends Body implements Serializable {

    /**
     * data
     */
    private MyLoansListBean data;

    public MyLoansListBean getData() {
        return data;
    }

    @Override
    public Body praseJsonObj(String data) {
        return null;
    }

    public void setData(MyLoansListBean data) {
        this.data = data;
    }
}
