/*
 * Handles a pull on the expense list. When a network is available it reloads the trade logs
 * through the fragment; otherwise it ends the refresh immediately.
 */
package com.valdafen.xloan.module.transactionrecord.fragment;

import android.widget.ScrollView;

import cn.com.libutils.utils.NetworkUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PayedRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
	final TransactionPayedFragment fragment;

	PayedRefreshListener(TransactionPayedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {

		if (NetworkUtils.isNetworkAvailable(fragment.activity)) {
			fragment.loadTradeLogs();
		} else {
			fragment.hideLoading();
			// Without a request, no callback will complete the refresh, so the header is reset
			// here.
			fragment.pullToRefresh.onRefreshComplete();
		}

	}
}
