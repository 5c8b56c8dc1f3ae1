/*
 * Handles each countdown tick for the code activity. While stopCountdown is false, it updates the
 * text with nextCountdownValue. Once stopCountdown is true, it marks countdownStopped and cancels
 * and clears countdownTimer.
 */
package com.valdafen.xloan.module.loans.activity;

import android.os.Handler;
import android.os.Message;

class NetBankCodeCountdownHandler extends Handler {
    final LoansCreditCardCertificationNetBankCodeActivity activity;

    NetBankCodeCountdownHandler(LoansCreditCardCertificationNetBankCodeActivity activity) {
        this.activity = activity;
    }

    @Override public void handleMessage(Message msg) {
        if (activity.stopCountdown) {
            activity.countdownStopped = true;
            // After the timer has been cleared, late ticks find null here and skip the cancel.
            if (activity.countdownTimer != null) {
                activity.countdownTimer.cancel();
                activity.countdownTimer = null;
            }
        } else {
            activity.updateCountdownText(activity.nextCountdownValue());
        }
    }
}
