/*
 * Callback that discards every reply for LoansOrganizingDataEmptyFragment. shouldDeliver returns
 * false, and onResult and onComplete do nothing, so any request given this callback ends silently.
 */
package com.valdafen.xloan.module.loans.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;

class OrganizingDataEmptyNoOpCallback implements HandlerCallback {

    final LoansOrganizingDataEmptyFragment fragment;

    OrganizingDataEmptyNoOpCallback(LoansOrganizingDataEmptyFragment f) {
        fragment = f;
    }

    @Override
    public boolean shouldDeliver(Object obj) {
        return false;
    }

    @Override
    public void onResult(Object obj) {
        // Do nothing.
    }

    @Override
    public void onComplete() {
        // Do nothing.
    }
}
