/*
 * Implements HandlerCallback for LoansCreditCardNetBankTabFragment with no effect: shouldDeliver
 * always returns false, and onComplete and onResult do nothing with their calls.
 */
package com.valdafen.xloan.module.loans.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;

class NetBankEmptyCallback implements HandlerCallback {
    final LoansCreditCardNetBankTabFragment owner;

    NetBankEmptyCallback(LoansCreditCardNetBankTabFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public boolean shouldDeliver(Object data) {
        return false;
    }

    @Override
    public void onResult(Object data) {
    }
}
