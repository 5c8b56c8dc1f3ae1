/*
 * Runs once per countdown tick. While stopCountdown is false, it shows the value from
 * nextCountdownValue through updateCountdownText. Once stopCountdown is true, it sets
 * countdownStopped and cancels and clears countdownTimer.
 */
package com.valdafen.xloan.module.loans.activity;

import android.os.Handler;
import android.os.Message;

class NetBankAutoSmsCountdownHandler extends Handler {
    final LoansCreditCardCertificationNetBankAutoSMSActivity activity;

    NetBankAutoSmsCountdownHandler(LoansCreditCardCertificationNetBankAutoSMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.stopCountdown) {
            activity.countdownStopped = true;
            // Ticks already queued after the timer was cleared find null here and pass without a
            // second cancel.
            if (activity.countdownTimer != null) {
                activity.countdownTimer.cancel();
                activity.countdownTimer = null;
            }
        } else {
            activity.updateCountdownText(activity.nextCountdownValue());
        }
    }
}
