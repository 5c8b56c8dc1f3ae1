package com.valdafen.xloan.module.loans.fragment;

import cn.com.taldelio.view.status.StatusLayout;

class CertificationRetryListener implements StatusLayout.OnRetryListener {
    final LoansCreditCardCertificationFragment fragment;

    CertificationRetryListener(LoansCreditCardCertificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.loadCreditCards();
    }
}
