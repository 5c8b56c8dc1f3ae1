/*
 * Counts down the wait before another SMS code can be requested. It writes the remaining seconds
 * on the fragment's code button and enables the button with the reget text when time runs out.
 */
package com.valdafen.xloan.module.users.fragment;

import android.os.CountDownTimer;

import com.valdafen.xloan.R;

class RegisterCountDownTimer extends CountDownTimer {
    final RegisterSendCodeCallback callback;

    RegisterCountDownTimer(RegisterSendCodeCallback callback, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.callback = callback;
    }

    @Override
    public void onFinish() {
        //完成
        callback.fragment.getCodeButton.setEnabled(true);
        callback.fragment.getCodeButton.setText(R.string.reget);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division floors the seconds, so 119500 ms remaining shows 119s.
        callback.fragment.getCodeButton.setText((millisUntilFinished / 1000) + "s");
    }
}
