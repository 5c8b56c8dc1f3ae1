/*
 * Handles the reply to the confirm request. A non-null body is stored as confirmBean, the content
 * is shown and submitTopUp is called. When the body is null, or when shouldDeliver is called, the
 * server's message text appears in a toast and the screen stays as it is, with no error view.
 */
package com.valdafen.xloan.module.myloans.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;
import cn.com.prinoto.model.bean.base.BaseBean;

import com.valdafen.xloan.bean.MyLoansConfirmBean;

class ConfirmCallback implements HandlerCallback {

	final MyLoansConfirmFragment fragment;

	ConfirmCallback(MyLoansConfirmFragment fragment) {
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
					fragment.confirmBean = (MyLoansConfirmBean) resultBean.getBody();
					if (fragment.confirmBean != null) {
						// 请求数据成功
						fragment.showContent();
						// submitTopUp is reached only after confirmBean has been set from this
						// reply.
						fragment.submitTopUp();
					} else {
						ProgressToast.showText(resultBean.getMessage());
					}
				}
			}
		}
	}

	@Override
	public boolean shouldDeliver(Object message) {
		if (fragment.isAdded()) {
			if (message != null) {
				BaseBean resultBean = (BaseBean) message;
				if (resultBean != null) {
					ProgressToast.showText(resultBean.getMessage());
				}
			}
		}
		// Returns false on every path, whether or not a toast was shown.
		return false;
	}

}
