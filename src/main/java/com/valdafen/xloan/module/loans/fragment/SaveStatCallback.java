/*
 * No-op callback passed with the first-section save track event. shouldDeliver returns false and
 * the other methods are empty, so the result is dropped.
 */
package com.valdafen.xloan.module.loans.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;

class SaveStatCallback implements HandlerCallback {
    final FillInfoClickListener parent;

    SaveStatCallback(FillInfoClickListener parent) {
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
