/*
 * A retry from the list's error view reloads the bank cards through loadBankCards, the same call
 * the pull-to-refresh listener makes when online.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import cn.com.taldelio.view.status.StatusView.OnRetryListener;

/**
 * 点击重试事件
 */
class BindBankCardListRetryCallback implements OnRetryListener {

    final BindBankCardListFragment fragment;

    BindBankCardListRetryCallback(BindBankCardListFragment f) {
        fragment = f;
    }

    @Override
    public void onRetry() {
        fragment.loadBankCards();
    }
}
