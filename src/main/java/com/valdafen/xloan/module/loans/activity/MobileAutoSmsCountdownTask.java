/*
 * A TimerTask whose every run posts an empty message to the activity's handler2. The countdown
 * update then runs on that handler's thread, not on the timer thread.
 */
package com.valdafen.xloan.module.loans.activity;

import java.util.TimerTask;

class MobileAutoSmsCountdownTask extends TimerTask {

    final LoansMobilePhoneCertificationAutoSMSActivity activity;

    MobileAutoSmsCountdownTask(LoansMobilePhoneCertificationAutoSMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler2.sendEmptyMessage(0);

    }
}
