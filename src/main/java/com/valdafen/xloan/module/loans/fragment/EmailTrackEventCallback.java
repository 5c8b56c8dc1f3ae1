/*
 * Callback for the submit tracking upload sent from CertificationEmailClickListener; it ignores
 * every result, returning false from shouldDeliver and doing nothing otherwise.
 */
package com.valdafen.xloan.module.loans.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;

class EmailTrackEventCallback implements HandlerCallback {
    final CertificationEmailClickListener parent;

    EmailTrackEventCallback(CertificationEmailClickListener parent) {
        this.parent = parent;
    }

    @Override
    public boolean shouldDeliver(Object data) {
        return false;
    }

    @Override
    public void onResult(Object data) {

    }

    @Override
    public void onComplete() {

    }
}
