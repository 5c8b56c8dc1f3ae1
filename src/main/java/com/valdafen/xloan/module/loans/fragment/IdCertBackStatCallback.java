/*
 * No-op callback passed with the title-bar back track event on the ID certification page.
 * shouldDeliver returns false and the other methods are empty, so the result is dropped.
 */
package com.valdafen.xloan.module.loans.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;

class IdCertBackStatCallback implements HandlerCallback {
    final IdCertTitleBarListener parent;

    IdCertBackStatCallback(IdCertTitleBarListener parent) {
        this.parent = parent;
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
