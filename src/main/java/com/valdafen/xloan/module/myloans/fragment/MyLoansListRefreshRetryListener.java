/*
 * Retry handler installed when a pull-down refresh fails offline. Once the network is available,
 * it hides the error, requests the list again and calls the fragment's reload.
 */
package com.valdafen.xloan.module.myloans.fragment;

import cn.com.taldelio.view.status.StatusView;
import cn.com.libutils.utils.NetworkUtils;

/**
 * 刷新出错重试监听
 *
 */
class MyLoansListRefreshRetryListener implements StatusView.OnRetryListener {

    final MyLoansListPullRefreshListener listener;

    MyLoansListRefreshRetryListener(MyLoansListPullRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRetry() {
        // 有网络时重新加载
        if (NetworkUtils.isNetworkAvailable(listener.fragment.activity)) {
            // With no network the tap is ignored and the error view remains.
            listener.fragment.hideErrorView();
            listener.fragment.requestList();
            listener.fragment.reload();
        }
    }
}
