/*
 * The status view's retry action makes MyLoansListEmptyFragment call requestLoanList again, so the
 * whole list is fetched anew.
 */
package com.valdafen.xloan.module.myloans.fragment;

import cn.com.taldelio.view.status.StatusView.OnRetryListener;

class EmptyListRetryListener implements OnRetryListener {

	final MyLoansListEmptyFragment fragment;

	EmptyListRetryListener(MyLoansListEmptyFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onRetry() {
		fragment.requestLoanList();
	}
}
