/*
 * Handles the reply to an SMS code request from the first forgot-password step. On success, it
 * confirms that the code was sent and starts a countdown on the get-code button. On failure, it
 * runs the base handling, then re-enables the button and relabels it for a retry. On completion,
 * it runs the base class's step first and then hides loading.
 */
package com.valdafen.xloan.module.users.fragment;

import cn.com.dravirex.util.ProgressToast;

import com.valdafen.xloan.R;
import com.valdafen.xloan.callback.MessageCallback;

class SmsCodeCallback extends MessageCallback {
    final ForgotPasswordStep1Fragment fragment;

    SmsCodeCallback(ForgotPasswordStep1Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        fragment.hideLoading();
    }

    @Override
    public void onResult(Object obj) {
        if (fragment.isAdded()) {
            ProgressToast.showResource(R.string.smscode_sended);
            (new SmsCountDownTimer(this, 0x1d4c0L, 1000L)).start();
        }
    }

    @Override
    public boolean shouldDeliver(Object obj) {
        if (fragment.isAdded()) {
            super.shouldDeliver(obj);
            fragment.getCodeButton.setEnabled(true);
            fragment.getCodeButton.setText(R.string.reget);
        }
        return false;
    }

}
