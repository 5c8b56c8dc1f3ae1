/*
 * Callback for the track-event upload from the home apply button. It ignores every outcome:
 * shouldDeliver returns false, and onResult and onComplete do nothing.
 */
package com.valdafen.xloan.module.other.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;

class HomeFragmentLoanCallback implements HandlerCallback {
    final HomeFragmentClickListener listener;

    HomeFragmentLoanCallback(HomeFragmentClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean shouldDeliver(Object e) {
        return false;
    }

    @Override
    public void onResult(Object result) {

    }

    @Override
    public void onComplete() {

    }
}
