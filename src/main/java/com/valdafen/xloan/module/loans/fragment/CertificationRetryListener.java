/*
 * Retry handler for the credit card certification page that reloads the card list directly,
 * without checking the network or showing a loading indicator first.
 */
package com.valdafen.xloan.module.loans.fragment;

import cn.com.taldelio.view.status.StatusView;

class CertificationRetryListener implements StatusView.OnRetryListener {
    final LoansCreditCardCertificationFragment fragment;

    CertificationRetryListener(LoansCreditCardCertificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.loadCreditCards();
    }
}
