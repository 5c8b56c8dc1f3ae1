/*
 * Handles clicks on the net bank password activity by view id. OK calls navigateNext only when
 * isInputInvalid returns false, and cancel finishes the activity.
 */
package com.valdafen.xloan.module.loans.activity;

import android.view.View;

import com.valdafen.xloan.R;

class NetBankPswClickListener implements View.OnClickListener {
    final LoansCreditCardCertificationNetBankPswActivity activity;

    NetBankPswClickListener(LoansCreditCardCertificationNetBankPswActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any other id matches no case, so the click does nothing.
        switch (view.getId()) {
            case R.id.tv_ok:
                if (!activity.isInputInvalid()) {
                    activity.navigateNext();
                }
                break;
            case R.id.tv_cancel:
                activity.finish();
                break;
        }
    }
}
