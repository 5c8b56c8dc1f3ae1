/*
 * On pull-to-refresh, reloads through loadData when the network is available. Offline, it ends the
 * refresh at once, because no request runs and ProcessCallback.onComplete, which would otherwise
 * end it, is never reached.
 */
package com.valdafen.xloan.module.myloans.fragment;

import android.widget.ScrollView;

import cn.com.libutils.utils.NetworkUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

class ProcessRefreshListener implements
		OnRefreshListener<ScrollView> {

	final MyLoansProcessFragment fragment;

	ProcessRefreshListener(MyLoansProcessFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		if (NetworkUtils.isNetworkAvailable(fragment.activity)) {
			fragment.loadData();
		} else {
			fragment.pullToRefreshListView.onRefreshComplete();
		}
	}
}
