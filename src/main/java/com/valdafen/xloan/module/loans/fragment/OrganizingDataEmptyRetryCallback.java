/*
 * Retry handler for the status view of LoansOrganizingDataEmptyFragment; pressing retry repeats
 * the reserve save.
 */
package com.valdafen.xloan.module.loans.fragment;

import cn.com.taldelio.view.status.StatusView;

class OrganizingDataEmptyRetryCallback implements StatusView.OnRetryListener {

    final LoansOrganizingDataEmptyFragment fragment;

    OrganizingDataEmptyRetryCallback(LoansOrganizingDataEmptyFragment f) {
        fragment = f;
    }

    @Override
    public void onRetry() {
        fragment.saveReserve();
    }
}
