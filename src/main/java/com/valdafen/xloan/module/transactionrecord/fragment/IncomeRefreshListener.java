/*
 * Handles a pull on the income list. With a network connection it reloads the trade logs through
 * the fragment; otherwise it stops the refresh immediately.
 */
package com.valdafen.xloan.module.transactionrecord.fragment;

import android.widget.ScrollView;

import cn.com.libutils.utils.NetworkUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class IncomeRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
	final TransactionIncomeFragment fragment;

	IncomeRefreshListener(TransactionIncomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {

		if (NetworkUtils.isNetworkAvailable(fragment.activity)) {
			fragment.loadTradeLogs();
		} else {
			// No request starts here, so no callback will end the refresh; this call clears the
			// pull header instead.
			fragment.hideLoading();
			fragment.pullToRefresh.onRefreshComplete();
		}

	}
}
