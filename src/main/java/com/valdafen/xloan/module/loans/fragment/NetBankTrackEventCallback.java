/*
 * Callback that NetBankLoginSubmitListener passes when it uploads the submit track event; every
 * method is empty and shouldDeliver returns false, so the upload's result is ignored.
 */
package com.valdafen.xloan.module.loans.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;

class NetBankTrackEventCallback implements HandlerCallback {
    final NetBankLoginSubmitListener parent;

    NetBankTrackEventCallback(NetBankLoginSubmitListener parent) {
        this.parent = parent;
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
