/*
 * A HandlerCallback that takes no action: onComplete and onResult have empty bodies, and
 * shouldDeliver returns false for any object, null included.
 */
package com.valdafen.xloan.module.loans.activity;

import cn.com.dravirex.message.handler.HandlerCallback;

class EmptyRequestCallback implements HandlerCallback {
    final CreditCardNetBankTitleListener callback;

    EmptyRequestCallback(CreditCardNetBankTitleListener callback) {
        this.callback = callback;
    }

    @Override
    public void onComplete() {
    }

    @Override public boolean shouldDeliver(Object obj) {
        return false;
    }

    @Override public void onResult(Object obj) {
    }
}
