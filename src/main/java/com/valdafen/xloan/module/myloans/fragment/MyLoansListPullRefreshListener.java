/*
 * Routes the list's pull gestures: pulling down requests the whole list again, and pulling up
 * loads more. When the network is down, either gesture installs the matching retry listener on the
 * fragment and shows a network error, so a later retry repeats the same kind of load.
 */
package com.valdafen.xloan.module.myloans.fragment;

import android.widget.ListView;

import cn.com.libutils.utils.NetworkUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 下拉刷新、上拉加载监听
 *
 */
class MyLoansListPullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final MyloansListFragment fragment;

    MyLoansListPullRefreshListener(MyloansListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (NetworkUtils.isNetworkAvailable(fragment.activity)) {
            fragment.requestList();
        } else {
            // The retry listener is set before the error is shown, so a retry from this error
            // replays a full list request.
            fragment.setOnRetryListener(new MyLoansListRefreshRetryListener(this));
            fragment.showNetworkError(500);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // 网络加载，否则提示网络异常
        if (NetworkUtils.isNetworkAvailable(fragment.activity)) {
            fragment.loadMore();
        } else {
            // Here the load-more variant is installed instead, so a retry fetches the next page
            // rather than the whole list.
            fragment.setOnRetryListener(new MyLoansListLoadMoreRetryListener(this));
            fragment.showNetworkError(500);
        }
    }
}
