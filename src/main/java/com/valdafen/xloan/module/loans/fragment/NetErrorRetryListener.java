/*
 * Retry handler installed by CertificationRefreshListener when offline; a retry while still
 * offline does nothing, otherwise it shows loading and reloads the cards.
 */
package com.valdafen.xloan.module.loans.fragment;

import cn.com.taldelio.view.status.StatusView;
import cn.com.libutils.utils.NetworkUtils;

class NetErrorRetryListener implements StatusView.OnRetryListener {
    final CertificationRefreshListener parent;

    NetErrorRetryListener(CertificationRefreshListener parent) {
        this.parent = parent;
    }

    @Override
    public void onRetry() {
        if (NetworkUtils.isNetworkAvailable(parent.fragment.activity)) {
            parent.fragment.showLoading();
            parent.fragment.loadCreditCards();
        }
    }
}
