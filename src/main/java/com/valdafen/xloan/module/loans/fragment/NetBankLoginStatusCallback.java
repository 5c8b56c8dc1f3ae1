/*
 * Handles the net-bank login-status response for LoansCreditCardNetBankTabFragment. When the owner
 * is added and data is present, onResult stores the body in loginStatusBean and calls
 * handleStatusResponse only when that body is non-null. shouldDeliver always returns false, and
 * onComplete does nothing.
 */
package com.valdafen.xloan.module.loans.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.prinoto.model.bean.base.BaseBean;

import com.valdafen.xloan.bean.LoansCreditCardAuthNetBankLoginStatusBean;

class NetBankLoginStatusCallback implements HandlerCallback {
    final LoansCreditCardNetBankTabFragment owner;

    NetBankLoginStatusCallback(LoansCreditCardNetBankTabFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public boolean shouldDeliver(Object data) {
        if (owner.isAdded() && data != null) {

            BaseBean baseBean = (BaseBean)data;
            if (baseBean != null) {
            }
        }

        return false;
    }

    @Override
    public void onResult(Object data) {
        if (owner.isAdded() && data != null) {

            BaseBean<LoansCreditCardAuthNetBankLoginStatusBean> baseBean = (BaseBean)data;
            if (baseBean != null) {

                // A null body still overwrites loginStatusBean, and no message is shown.
                owner.loginStatusBean = baseBean.getBody();
                if (owner.loginStatusBean != null) {

                    owner.handleStatusResponse();
                }
            }
        }
    }
}
