/*
 * Handles a failed mail login on the UI thread: only the result code "02", compared
 * case-insensitively, triggers a toast and the independent-password dialog, which carries the
 * original login param for another attempt; a null result or any other code does nothing.
 */
package com.valdafen.xloan.module.loans.fragment;

import cn.com.dravirex.util.ProgressToast;

import mymoneysms.com.smsdatasdk.entity.MailLoginParam;
import mymoneysms.com.smsdatasdk.entity.MailLoginResult;

class MailLoginResultRunnable implements Runnable {
    final MailLoginListener outer;
    final MailLoginResult result;
    final MailLoginParam param;

    MailLoginResultRunnable(MailLoginListener outer, MailLoginResult result, MailLoginParam param) {
        this.outer = outer;
        this.result = result;
        this.param = param;
    }

    @Override
    public void run() {
        if (result != null) {
            if ("02".equalsIgnoreCase(result.getResCode())) {
                ProgressToast.showText("请输入独立密码");
                outer.fragment.showIndependentPasswordDialog(param);
            }
        }

    }
}
