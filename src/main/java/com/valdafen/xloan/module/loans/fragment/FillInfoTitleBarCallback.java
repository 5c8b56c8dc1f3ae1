/*
 * The callback passed with the fill-info back-button tracking upload. shouldDeliver returns false
 * for every message, and both hooks are empty.
 */
package com.valdafen.xloan.module.loans.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;

class FillInfoTitleBarCallback implements HandlerCallback {
    final FillInfoTitleBarListener parent;

    FillInfoTitleBarCallback(FillInfoTitleBarListener parent) {
        this.parent = parent;
    }

    @Override
    public boolean shouldDeliver(Object msg) {
        return false;
    }

    @Override
    public void onResult(Object r) {
    }

    @Override
    public void onComplete() {
    }
}
