/*
 * No-op HandlerCallback that holds a credit card email certification fragment. shouldDeliver
 * returns false, and onResult and onComplete are empty, so any result it receives is dropped.
 */
package com.valdafen.xloan.module.loans.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;

class EmailCertStatCallback implements HandlerCallback {
    final LoansCreditCardCertificationEmailFragment fragment;

    EmailCertStatCallback(LoansCreditCardCertificationEmailFragment fragment) {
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
