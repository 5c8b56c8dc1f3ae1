/*
 * Takes a login status reply for the net bank automatic SMS activity and stores its body as
 * loginStatusBean. It calls refreshStatus only when that body is non-null. Unlike the other
 * callbacks, onComplete here leaves the loading indicator alone, and no message is ever shown.
 */
package com.valdafen.xloan.module.loans.activity;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.prinoto.model.bean.base.BaseBean;

import com.valdafen.xloan.bean.LoansCreditCardAuthNetBankLoginStatusBean;

class NetBankAutoSmsLoginStatusCallback implements HandlerCallback {

    final LoansCreditCardCertificationNetBankAutoSMSActivity activity;

    NetBankAutoSmsLoginStatusCallback(LoansCreditCardCertificationNetBankAutoSMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onResult(Object obj) {
        if (obj != null) {
            BaseBean b = (BaseBean) obj;
            if (b != null) {
                // loginStatusBean is overwritten even by a reply without a body, which leaves it
                // null and skips refreshStatus silently.
                activity.loginStatusBean = (LoansCreditCardAuthNetBankLoginStatusBean) b.getBody();
                if (activity.loginStatusBean != null) {
                    activity.refreshStatus();
                }
            }
        }
    }

    @Override
    public boolean shouldDeliver(Object obj) {
        // Casts obj but shows nothing, and it returns false whatever obj is.
        if (obj != null) {
            BaseBean b = (BaseBean) obj;
            if (b != null) {
            }
        }
        return false;
    }
}
