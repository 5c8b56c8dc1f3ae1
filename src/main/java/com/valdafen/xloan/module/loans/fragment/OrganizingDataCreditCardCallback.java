/*
 * Callback passed with the credit-card tile's tracking upload. Every method ignores its input and
 * shouldDeliver returns false, so the upload's outcome is discarded.
 */
package com.valdafen.xloan.module.loans.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;

class OrganizingDataCreditCardCallback  implements HandlerCallback {

    final OrganizingDataClickListener listener;

    OrganizingDataCreditCardCallback(OrganizingDataClickListener l) {
        this.listener = l;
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
