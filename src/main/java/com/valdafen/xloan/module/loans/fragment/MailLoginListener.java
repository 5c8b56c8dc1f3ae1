/*
 * Bridges the mail SDK's login callbacks to the email certification fragment. Each callback does
 * nothing once the fragment is detached; otherwise it hides loading and posts a runnable through
 * runOnUiThread. Success hands the param to handleLoginResult, a failure may prompt for an
 * independent password, and an error shows a toast.
 */
package com.valdafen.xloan.module.loans.fragment;

import mymoneysms.com.smsdatasdk.entity.MailLoginParam;
import mymoneysms.com.smsdatasdk.entity.MailLoginResult;
import mymoneysms.com.smsdatasdk.qqmail.LoginCallback;

class MailLoginListener implements LoginCallback{
    final LoansCreditCardCertificationEmailFragment fragment;

    MailLoginListener(LoansCreditCardCertificationEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoginSuccess(MailLoginParam mailLoginParam) {
        if (fragment.isAdded()) {
            fragment.hideLoading();
            // runOnUiThread keeps the fragment's UI work on the main thread whatever thread the
            // SDK calls back on.
            fragment.activity.runOnUiThread(new MailLoginRunnable(this,mailLoginParam));
        }
    }

    @Override
    public void onLoginFailed(MailLoginParam mailLoginParam, MailLoginResult mailLoginResult) {
        if (fragment.isAdded()) {
            fragment.hideLoading();
            fragment.activity.runOnUiThread(new MailLoginResultRunnable(this,mailLoginResult,mailLoginParam));
        }
    }

    @Override
    public void onLoginError(MailLoginParam mailLoginParam, MailLoginResult mailLoginResult) {
        if (fragment.isAdded()) {
            fragment.hideLoading();
            fragment.activity.runOnUiThread(new LoginFailedRunnable(this));
        }
    }
}
