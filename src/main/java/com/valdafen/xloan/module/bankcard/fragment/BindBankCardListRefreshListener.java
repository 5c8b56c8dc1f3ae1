/*
 * Runs on pull-to-refresh in BindBankCardListFragment and reloads the card list only when a
 * network is available.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import android.widget.ScrollView;

import cn.com.libutils.utils.NetworkUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class BindBankCardListRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

    final BindBankCardListFragment fragment;

    BindBankCardListRefreshListener(BindBankCardListFragment f) {
        fragment = f;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        if (NetworkUtils.isNetworkAvailable(fragment.activity)) {
            fragment.loadBankCards();
        } else {
            // Without a network no load starts, so the loading indicator and the pull-to-refresh
            // spinner are ended here; otherwise the list would stay in its refreshing state.
            fragment.hideLoading();
            fragment.listView.onRefreshComplete();
        }
    }
}
