package com.valdafen.xloan.module.loans.activity;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;
import cn.com.prinoto.model.bean.base.BaseBean;

import com.valdafen.xloan.bean.LoansCreditCardAuthNetBankCodeBean;

class NetBankVerifyCodeCallback implements HandlerCallback {

    final NetBankVerifyActivity activity;

    NetBankVerifyCodeCallback(NetBankVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.hideLoading();
    }

    @Override
    public void onResult(Object obj) {
        if (obj != null) {
            BaseBean b = (BaseBean) obj;
            if (b != null) {
                activity.codeBean = (LoansCreditCardAuthNetBankCodeBean) b.getBody();
                if (activity.codeBean != null) {
                    activity.onCodeResult();
                } else {
                    ProgressToast.showText(b.getMessage());
                }

            }
        }
    }

    @Override
    public boolean shouldDeliver(Object obj) {
        if (obj != null) {
            BaseBean b = (BaseBean) obj;
            if (b != null) {
                ProgressToast.showText(b.getMessage());
            }
        }
        return false;
    }
}
