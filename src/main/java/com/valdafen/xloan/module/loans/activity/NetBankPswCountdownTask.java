/*
 * A TimerTask that posts one empty message to the password activity's handler on each run. The
 * countdown work then happens on the handler's thread.
 */
package com.valdafen.xloan.module.loans.activity;

import java.util.TimerTask;

class NetBankPswCountdownTask extends TimerTask {

    final LoansCreditCardCertificationNetBankPswActivity activity;

    NetBankPswCountdownTask(LoansCreditCardCertificationNetBankPswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(0);

    }
}
