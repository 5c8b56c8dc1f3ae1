/*
 * The status view's retry action calls loadData, the same reload that pull-to-refresh uses when
 * online.
 */
package com.valdafen.xloan.module.myloans.fragment;

import cn.com.taldelio.view.status.StatusView.OnRetryListener;

class ProcessRetryListener implements OnRetryListener {

	final MyLoansProcessFragment fragment;

	ProcessRetryListener(MyLoansProcessFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onRetry() {
		fragment.loadData();
	}
}
