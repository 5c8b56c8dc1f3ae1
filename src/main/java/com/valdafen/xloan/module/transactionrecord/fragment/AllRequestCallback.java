/*
 * Turns the trade-log response into the all-records fragment's state. onResult stores the body in
 * fragment.tradeLog, builds the adapter when month items exist and syncs the empty view, while
 * onComplete ends the pull-to-refresh. shouldDeliver and onResult do nothing once the fragment is
 * detached.
 */
package com.valdafen.xloan.module.transactionrecord.fragment;

import android.util.Log;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.prinoto.model.bean.base.BaseBean;
import cn.com.prinoto.ui.base.BaseTitleBarPageFragment;

import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.TradeLogBean;

class AllRequestCallback implements HandlerCallback {
	final TransactionAllFragment fragment;

	AllRequestCallback(TransactionAllFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean shouldDeliver(Object object) {

		if (!fragment.isAdded()) {
			return false;
		}

		fragment.updateEmptyView();

		if (BaseTitleBarPageFragment.isDebug) Log.e(fragment.tag, "onServerFailure");

		return false;
	}

	@Override
	public void onComplete() {

		fragment.pullToRefresh.onRefreshComplete();

		if (BaseTitleBarPageFragment.isDebug) Log.e(fragment.tag, "onRequestEnd");
	}

	@Override
	public void onResult(Object object) {

		if (!fragment.isAdded()) {
			return;
		}

		// The label is set before the null checks, so the time changes even when the response has
		// no usable body.
		fragment.loadingLayout.setLastUpdatedLabel(fragment.activity.getResources().getString(R.string.xlistview_header_last_time) + fragment.getTime());

		if (object == null) {
			return;
		}

		BaseBean base = (BaseBean) object;

		if (base == null) {
			return;
		}

		// Replaces the request bean built by loadTradeLogs, and showAdapter reads its month items
		// from this field.
		fragment.tradeLog = (TradeLogBean) base.getBody();

		if (fragment.tradeLog == null) {

			fragment.updateEmptyView();

			return;
		}

		if (fragment.tradeLog.getMonthItems() == null) {

			fragment.updateEmptyView();

			return;
		}

		if (fragment.tradeLog.getMonthItems().size() <= 0) {

			fragment.updateEmptyView();

			return;
		}

		fragment.showAdapter();

		// This must follow showAdapter, which sets the list this check reads. For example, three
		// month items hide the empty text and show the list.
		fragment.updateEmptyView();
	}
}
