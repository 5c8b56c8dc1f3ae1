/*
 * On pull-to-refresh, reloads the confirm screen with sendRequest(0) when the network is
 * available. Offline, it ends the refresh at once, because no request runs and
 * ConfirmCallback.onComplete would never end it.
 */
package com.valdafen.xloan.module.myloans.fragment;

import android.widget.ScrollView;

import cn.com.libutils.utils.NetworkUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class ConfirmRefreshListener implements OnRefreshListener<ScrollView> {

	final MyLoansConfirmFragment fragment;

	ConfirmRefreshListener(MyLoansConfirmFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		if (NetworkUtils.isNetworkAvailable(fragment.activity)) {
			fragment.sendRequest(0);
		} else {
			fragment.pullToRefresh.onRefreshComplete();
		}
	}
}
