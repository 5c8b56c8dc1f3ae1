/*
 * Reloads the bills when the status view's retry is tapped, calling loadBills with no network or
 * login check.
 */
package com.valdafen.xloan.module.other.fragment;

import cn.com.taldelio.view.status.StatusView;

class MyBillRetryListener implements StatusView.OnRetryListener {
    final MyBillFragment fragment;

    MyBillRetryListener(MyBillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.loadBills();
    }
}
