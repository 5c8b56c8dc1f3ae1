/*
 * Pull-to-refresh handler for the credit card certification list: it reloads the cards when the
 * network is up, otherwise shows the network-error status with a retry listener.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.widget.ScrollView;

import cn.com.taldelio.view.status.StatusView;
import cn.com.libutils.utils.NetworkUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CertificationRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    final LoansCreditCardCertificationFragment fragment;

    CertificationRefreshListener(LoansCreditCardCertificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        if (NetworkUtils.isNetworkAvailable(fragment.activity)) {
            fragment.loadCreditCards();
        } else {
            // Offline, it installs a NetErrorRetryListener, shows the error, hides loading and
            // ends the pull so the list does not stay in its refreshing state.
            fragment.setOnRetryListener(new NetErrorRetryListener(this));
            fragment.showError(StatusView.UiErrorType.NetError);
            fragment.hideLoading();
            fragment. listView.onRefreshComplete();
        }
    }
}
