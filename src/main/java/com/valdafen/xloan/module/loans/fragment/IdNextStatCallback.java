/*
 * No-op callback passed with the commit track event on the ID page. shouldDeliver returns false
 * and the other methods are empty, so the result is dropped.
 */
package com.valdafen.xloan.module.loans.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;

class IdNextStatCallback implements HandlerCallback {
    final IdCertClickListener parent;

    IdNextStatCallback(IdCertClickListener parent) {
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
