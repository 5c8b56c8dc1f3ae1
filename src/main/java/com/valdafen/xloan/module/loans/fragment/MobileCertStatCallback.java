/*
 * No-op callback that holds the mobile phone certification fragment. shouldDeliver returns false,
 * and onResult and onComplete are empty, so any result passed to it is ignored.
 */
package com.valdafen.xloan.module.loans.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;

class MobileCertStatCallback implements HandlerCallback {
    final LoansMobilePhoneCertificationFragment fragment;

    MobileCertStatCallback(LoansMobilePhoneCertificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldDeliver(Object result) {
        return false;
    }

    @Override
    public void onResult(Object result) {
    }

    @Override
    public void onComplete() {
    }
}
