/*
 * A TimerTask that posts one empty message to the activity's handler on each run. The countdown
 * work then happens on the handler's thread.
 */
package com.valdafen.xloan.module.loans.activity;

import java.util.TimerTask;

class NetBankAutoSmsCountdownTask extends TimerTask {

    final LoansCreditCardCertificationNetBankAutoSMSActivity activity;

    NetBankAutoSmsCountdownTask(LoansCreditCardCertificationNetBankAutoSMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(0);

    }
}
