/*
 * A retry from the status view resends requestProvinces through the fragment's sendRequest, the
 * same path the bind and SMS requests use.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import cn.com.taldelio.view.status.StatusView.OnRetryListener;

/**
 * 点击重试
 */
class BindBankCardRetryCallback implements OnRetryListener {

    final BindBankCardFragment fragment;

    BindBankCardRetryCallback(BindBankCardFragment f) {
        this.fragment = f;
    }

    @Override
    public void onRetry() {
        fragment.sendRequest(fragment.requestProvinces);
    }
}
