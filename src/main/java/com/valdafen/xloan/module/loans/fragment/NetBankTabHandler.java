/*
 * Runs each time NetBankTabTimerTask posts a message. It either repeats the login-status query or,
 * once the fragment's timerCancelled flag is set, shuts the timer down.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.os.Handler;
import android.os.Message;

class NetBankTabHandler extends Handler {
    final LoansCreditCardNetBankTabFragment fragment;

    NetBankTabHandler(LoansCreditCardNetBankTabFragment fragment) {
        this.fragment = fragment;
    }

    public void handleMessage(Message message) {
        // Stop the polling timer once cancelled, otherwise poll again.
        if (this.fragment.timerCancelled) {
            // canSchedule is set to true whether or not a timer is still held.
            this.fragment.canSchedule = true;
            if (this.fragment.timer != null) {
                this.fragment.timer.cancel();
                // Cancelling stops further runs of the timer task, and clearing the field marks
                // that no timer is active.
                this.fragment.timer = null;
                return;
            }
            return;
        }
        // Each tick builds a fresh status request from the fragment's current state before
        // querying.
        this.fragment.queryLoginStatus(this.fragment.buildLoginStatusBean());
    }
}
