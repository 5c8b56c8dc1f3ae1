/*
 * HandlerCallback bound to LoansCreditCardCertificationFragment that reacts to nothing:
 * shouldDeliver returns false and onResult and onComplete are empty, so results delivered to it
 * change nothing on the page.
 */
package com.valdafen.xloan.module.loans.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;

class CertificationCallback implements HandlerCallback {
    final LoansCreditCardCertificationFragment fragment;

    CertificationCallback(LoansCreditCardCertificationFragment fragment) {
        this.fragment = fragment;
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
