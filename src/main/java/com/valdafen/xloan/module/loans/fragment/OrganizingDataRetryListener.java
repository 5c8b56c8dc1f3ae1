/*
 * Retry handler for LoansOrganizingDataFragment's status view. It repeats the save using
 * stepSaveReserve, not the stepTongdun used by commit.
 */
package com.valdafen.xloan.module.loans.fragment;

import cn.com.taldelio.view.status.StatusView;

class OrganizingDataRetryListener implements StatusView.OnRetryListener {

    final LoansOrganizingDataFragment fragment;

    OrganizingDataRetryListener(LoansOrganizingDataFragment f) {
        fragment = f;
    }

    @Override
    public void onRetry() {
        fragment.saveReserve(fragment.stepSaveReserve);
    }
}
