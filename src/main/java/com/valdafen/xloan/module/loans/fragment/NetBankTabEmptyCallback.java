/*
 * A HandlerCallback for the net bank tab in which every method does nothing and shouldDeliver
 * always returns false, so any outcome handed to it is dropped.
 */
package com.valdafen.xloan.module.loans.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;

class NetBankTabEmptyCallback implements HandlerCallback {
    final LoansCreditCardNetBankTabFragment fragment;

    NetBankTabEmptyCallback(LoansCreditCardNetBankTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final boolean shouldDeliver(Object obj) {
        return false;
    }

    @Override
    public void onResult(Object o) {
    }
}
