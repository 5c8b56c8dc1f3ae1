/*
 * Generic retry handler for the list fragment: a retry just calls the fragment's reload, with no
 * network check.
 */
package com.valdafen.xloan.module.myloans.fragment;

import cn.com.taldelio.view.status.StatusView;

/**
 * 出错重试监听
 *
 */
class MyLoansListRetryListener implements StatusView.OnRetryListener {

    final MyloansListFragment fragment;

    MyLoansListRetryListener(MyloansListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.reload();
    }

}
