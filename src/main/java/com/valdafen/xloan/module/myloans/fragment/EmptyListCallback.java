/*
 * Handles the loan-list reply for MyLoansListEmptyFragment. onComplete only hides the loading
 * indicator. When the fragment is attached, onResult stores the reply body as listBean and calls
 * showContent and then showLoanList; a null message or body shows a request error. shouldDeliver
 * shows the same error and returns false.
 */
package com.valdafen.xloan.module.myloans.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.prinoto.model.bean.base.BaseBean;
import cn.com.taldelio.view.status.StatusView.UiErrorType;

import com.valdafen.xloan.bean.MyLoansListBean;

class EmptyListCallback implements HandlerCallback {

	final MyLoansListEmptyFragment fragment;

	EmptyListCallback(MyLoansListEmptyFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onComplete() {
		fragment.hideLoading();
	}

	@Override
	public void onResult(Object message) {
		if (fragment.isAdded()) {
			if (message != null) {
				BaseBean resultBean = (BaseBean) message;
				if (resultBean != null) {
					fragment.listBean = (MyLoansListBean) resultBean.getBody();
					if (fragment.listBean != null) {
						// 请求数据成功
						fragment.showContent();
						fragment.showLoanList();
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
		return false;
	}

}
