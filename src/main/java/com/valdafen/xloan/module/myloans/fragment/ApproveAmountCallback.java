/*
 * Handles the reply to the approved-amount request of MyLoansConfirmFragment. onComplete stops the
 * loading indicator and the pull-to-refresh animation. When the fragment is attached, onResult
 * stores the reply body as approveAmountBean and then calls showContent and loadPeriods; if the
 * message or its body is null, it shows a request error instead.
 */
package com.valdafen.xloan.module.myloans.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.prinoto.model.bean.base.BaseBean;
import cn.com.taldelio.view.status.StatusView.UiErrorType;

import com.valdafen.xloan.bean.MyLoansApproveAmountBean;

class ApproveAmountCallback implements HandlerCallback {

	final MyLoansConfirmFragment fragment;

	ApproveAmountCallback(MyLoansConfirmFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onComplete() {
		fragment.hideLoading();
		fragment.pullToRefresh.onRefreshComplete();
	}

	@Override
	public void onResult(Object message) {
		if (fragment.isAdded()) {
			if (message != null) {
				BaseBean resultBean = (BaseBean) message;
				if (resultBean != null) {
					fragment.approveAmountBean = (MyLoansApproveAmountBean) resultBean
							.getBody();
					if (fragment.approveAmountBean != null) {
						// 请求数据成功
						fragment.showContent();
						fragment.loadPeriods();
					} else {
						fragment.showError(UiErrorType.RequsetError);
					}
				} else {
					fragment.showError(UiErrorType.RequsetError);
				}
			} else {
				fragment.showError(UiErrorType.RequsetError);
			}
		}
	}

	@Override
	public boolean shouldDeliver(Object message) {
		if (fragment.isAdded()) {
			fragment.showError(UiErrorType.RequsetError);
		}
		// Any message offered here is treated as a failure: the attached fragment shows the
		// request error, and false is returned every time.
		return false;
	}

}
