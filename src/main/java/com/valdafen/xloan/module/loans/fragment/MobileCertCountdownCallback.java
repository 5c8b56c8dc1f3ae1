/*
 * When the countdown view resets, this puts the mobile phone certification fragment back into
 * state 0 by calling updateState.
 */
package com.valdafen.xloan.module.loans.fragment;

import cn.com.taldelio.view.countdown.CountdownView;

class MobileCertCountdownCallback implements CountdownView.OnResetListener {
    final LoansMobilePhoneCertificationFragment fragment;

    MobileCertCountdownCallback(LoansMobilePhoneCertificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReset() {
        this.fragment.updateState(0);
    }
}
