/*
 * Handles the net-bank login response for LoansCreditCardNetBankTabFragment. onResult stores the
 * response body in the owner's loginBean and calls handleLoginResponse, or shows the response
 * message when the body is null. shouldDeliver only shows that message and always returns false.
 * onComplete hides the owner's loading state.
 */
package com.valdafen.xloan.module.loans.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;
import cn.com.prinoto.model.bean.base.BaseBean;

import com.valdafen.xloan.bean.LoansCreditCardAuthNetBankLoginBean;

class NetBankLoginCallback implements HandlerCallback {
    final LoansCreditCardNetBankTabFragment owner;

    NetBankLoginCallback(LoansCreditCardNetBankTabFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onComplete() {
        owner.hideLoading();
    }

    @Override
    public boolean shouldDeliver(Object data) {
        // Each step is skipped while the owner is not added, so a detached fragment gets no toast
        // and no state change.
        if (owner.isAdded() && data != null) {
            BaseBean<LoansCreditCardAuthNetBankLoginBean> baseBean = (BaseBean)data;
            if (baseBean != null) {
                ProgressToast.showText(baseBean.getMessage());
            }
        }

        return false;
    }

    @Override
    public void onResult(Object data) {
        if (owner.isAdded()) {

            if (data != null) {

                BaseBean<LoansCreditCardAuthNetBankLoginBean> baseBean = (BaseBean)data;

                if (baseBean != null) {

                    // loginBean is overwritten even when the body is null, so a failed login
                    // clears any earlier body.
                    owner.loginBean = baseBean.getBody();
                    if (owner.loginBean != null) {

                        owner.handleLoginResponse();
                    } else {

                        ProgressToast.showText(baseBean.getMessage());
                    }
                }
            }
        }
    }
}
