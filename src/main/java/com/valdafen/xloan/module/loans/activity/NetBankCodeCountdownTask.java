/*
 * A TimerTask that sends an empty message to the code activity's handler on each run. The
 * countdown update then runs on that handler's thread.
 */
package com.valdafen.xloan.module.loans.activity;

import java.util.TimerTask;

class NetBankCodeCountdownTask extends TimerTask {

    final LoansCreditCardCertificationNetBankCodeActivity activity;

    NetBankCodeCountdownTask(LoansCreditCardCertificationNetBankCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(0);
    }
}
