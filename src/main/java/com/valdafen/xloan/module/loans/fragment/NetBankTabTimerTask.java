/*
 * A timer task whose only job is to post an empty message, what 0, to the fragment's handler, so
 * the polling work in NetBankTabHandler runs on the handler's thread instead of the Timer thread.
 */
package com.valdafen.xloan.module.loans.fragment;

import java.util.TimerTask;

class NetBankTabTimerTask extends TimerTask {
    final LoansCreditCardNetBankTabFragment fragment;

    NetBankTabTimerTask(LoansCreditCardNetBankTabFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        this.fragment.handler.sendEmptyMessage(0);
    }
}
