/*
 * Posted by MailLoginListener on a login error; it shows a login-failed toast and nothing else.
 */
package com.valdafen.xloan.module.loans.fragment;

import cn.com.dravirex.util.ProgressToast;

class LoginFailedRunnable implements Runnable{
    final MailLoginListener outer;

    LoginFailedRunnable(MailLoginListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        ProgressToast.showText("登录失败");
    }
}
