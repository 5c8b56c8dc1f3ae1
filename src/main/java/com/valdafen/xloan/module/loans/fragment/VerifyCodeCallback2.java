package com.valdafen.xloan.module.loans.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;

class VerifyCodeCallback2 implements HandlerCallback {
    final NetBankLoginCallback2 parent;

    VerifyCodeCallback2(NetBankLoginCallback2 parent) {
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
