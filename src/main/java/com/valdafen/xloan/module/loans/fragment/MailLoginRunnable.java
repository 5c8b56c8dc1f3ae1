/*
 * Runs on the UI thread after a successful mail login and passes the login param to the fragment's
 * handleLoginResult.
 */
package com.valdafen.xloan.module.loans.fragment;

import mymoneysms.com.smsdatasdk.entity.MailLoginParam;

class MailLoginRunnable implements Runnable{
    final MailLoginListener outer;
    final MailLoginParam param;

    MailLoginRunnable(MailLoginListener outer, MailLoginParam param) {
        this.outer = outer;
        this.param = param;
    }

    @Override
    public void run() {
        outer.fragment.handleLoginResult(param);
    }
}
