/*
 * Each timer run posts an empty message to the fragment's handler, which moves the countdown work
 * from the timer's background thread onto the handler's thread.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import java.util.TimerTask;

class BindBankCardCountdownTask extends TimerTask {

    final BindBankCardFragment fragment;

    BindBankCardCountdownTask(BindBankCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.handler.sendEmptyMessage(0);
    }
}
