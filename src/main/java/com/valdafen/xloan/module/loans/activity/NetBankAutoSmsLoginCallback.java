/*
 * Handles the login reply for the net bank automatic SMS activity. The BaseBean body is stored as
 * loginBean, and navigateNext runs when that body is present; otherwise the reply's message is
 * shown as a toast. onComplete hides the loading indicator.
 */
package com.valdafen.xloan.module.loans.activity;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;
import cn.com.prinoto.model.bean.base.BaseBean;

import com.valdafen.xloan.bean.LoansCreditCardAuthNetBankLoginBean;

class NetBankAutoSmsLoginCallback implements HandlerCallback {

    final LoansCreditCardCertificationNetBankAutoSMSActivity activity;

    NetBankAutoSmsLoginCallback(LoansCreditCardCertificationNetBankAutoSMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.hideLoading();
    }

    @Override
    public void onResult(Object obj) {
        if (obj != null) {
            // The cast assumes obj is a BaseBean; any other type throws ClassCastException.
            BaseBean b = (BaseBean) obj;
            if (b != null) {
                // loginBean is reassigned on each reply, so a reply without a body sets it back to
                // null.
                activity.loginBean = (LoansCreditCardAuthNetBankLoginBean) b.getBody();
                if (activity.loginBean != null) {
                    activity.navigateNext();
                } else {
                    ProgressToast.showText(b.getMessage());
                }

            }
        }
    }

    @Override
    public boolean shouldDeliver(Object obj) {
        // Shows the message for a non-null obj, and the result is false in every case.
        if (obj != null) {
            BaseBean b = (BaseBean) obj;
            if (b != null) {
                ProgressToast.showText(b.getMessage());
            }
        }
        return false;
    }
}
