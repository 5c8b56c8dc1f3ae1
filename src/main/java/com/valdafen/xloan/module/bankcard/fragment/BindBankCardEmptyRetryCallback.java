/*
 * Retrying from the error view calls handleRequest(0) on BindBankCardEmptyFragment, so each retry
 * goes through the fragment's own request code.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import cn.com.taldelio.view.status.StatusView.OnRetryListener;

/**
 * 出错重试
 */
class BindBankCardEmptyRetryCallback implements OnRetryListener {

    final BindBankCardEmptyFragment fragment;

    BindBankCardEmptyRetryCallback(BindBankCardEmptyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.handleRequest(0);
    }
}
