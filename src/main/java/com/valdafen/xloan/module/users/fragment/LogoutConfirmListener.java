/*
 * Runs when the logout confirmation is accepted: it shows loading and sends the logout request.
 * The request carries a LogoutCallback that holds this listener, which is how the callback later
 * finds the fragment.
 */
package com.valdafen.xloan.module.users.fragment;

import android.view.View;

import com.valdafen.xloan.net.request.LoanRequestSender;

class LogoutConfirmListener implements android.view.View.OnClickListener {
    final UserInfoClickListener parent;

    LogoutConfirmListener(UserInfoClickListener clickListener) {
        super();
        parent = clickListener;
    }

    @Override
    public void onClick(View view) {
        parent.fragment.showLoading();
        LoanRequestSender.logout(parent.fragment.activity, new LogoutCallback(this));
    }
}
