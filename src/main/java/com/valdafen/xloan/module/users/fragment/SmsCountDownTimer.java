/*
 * Runs the countdown on the get-code button. SmsCodeCallback starts it with 0x1d4c0 ms, which is
 * 120 seconds, and a 1000 ms step. Each tick shows the whole seconds left, for example "119s".
 * When time runs out, the button is re-enabled and shows the retry label.
 */
package com.valdafen.xloan.module.users.fragment;

import android.os.CountDownTimer;

import com.valdafen.xloan.R;

class SmsCountDownTimer extends CountDownTimer {
    final SmsCodeCallback parent;

    SmsCountDownTimer(SmsCodeCallback callback, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        parent = callback;
    }

    @Override
    public void onFinish() {
        parent.fragment.getCodeButton.setEnabled(true);
        parent.fragment.getCodeButton.setText(R.string.reget);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        parent.fragment.getCodeButton.setText((millisUntilFinished / 1000L) + "s");
    }
}
