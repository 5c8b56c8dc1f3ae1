/*
 * The status view's retry action reloads the confirm screen with sendRequest(0), the same mode
 * that pull-to-refresh uses.
 */
package com.valdafen.xloan.module.myloans.fragment;

import cn.com.taldelio.view.status.StatusView.OnRetryListener;

class ConfirmRetryListener implements OnRetryListener {
	final MyLoansConfirmFragment fragment;

	ConfirmRetryListener(MyLoansConfirmFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onRetry() {
		fragment.sendRequest(0);
	}
}
