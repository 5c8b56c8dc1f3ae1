/*
 * Advances the send button's countdown by one step for each message it receives. It decrements the
 * activity's countdown and shows it with a trailing double quote; at zero it stops the timer and
 * re-enables the button.
 */
package com.valdafen.xloan.module.loans.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

class MobileAutoSmsCountdownHandler extends Handler {

    final LoansMobilePhoneCertificationAutoSMSActivity activity;

    MobileAutoSmsCountdownHandler(LoansMobilePhoneCertificationAutoSMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The pre-decrement runs before the text is built, so a countdown of 60 shows 59" on the
        // first message.
        activity.sendButton.setText(--activity.countdown + "\"");
        if (activity.countdown == 0) {// 倒计时为0秒
            activity.timer.cancel();
            activity.sendButton.setEnabled(true);
            // At zero the label is replaced by a fixed text and the text colour is set to white.
            activity.sendButton.setText("\u91cd\u65b0\u83b7\u53d6");
            activity.sendButton.setTextColor(Color.parseColor("#ffffff"));
        }
    }
}
