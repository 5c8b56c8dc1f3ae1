/*
 * Runs one countdown tick per message on the handler's thread: the remaining seconds drop by one
 * and show on the send-code view. At zero the timer stops and the view is re-enabled with a resend
 * label.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

class BindBankCardCountdownHandler extends Handler {

    final BindBankCardFragment fragment;

    BindBankCardCountdownHandler(BindBankCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {

        fragment.countdownSeconds--;
        fragment.sendCodeView.setText(fragment.countdownSeconds + "s");
        fragment.sendCodeView.setTextColor(Color.parseColor("#9fd134"));

        // The stop test is an exact match on zero, so countdownSeconds must start above zero; from
        // 60, the first tick shows 59s and the sixtieth reaches 0.
        if (fragment.countdownSeconds == 0) {
            fragment.countdownTimer.cancel();
            fragment.sendCodeView.setEnabled(true);
            fragment.sendCodeView.setText("重新获取");
            fragment.sendCodeView.setTextColor(Color.parseColor("#9fd134"));
        }
    }
}
