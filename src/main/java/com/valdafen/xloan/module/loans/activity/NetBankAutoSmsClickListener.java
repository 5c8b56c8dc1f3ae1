/*
 * Handles clicks on the net bank automatic SMS activity by view id. OK sends the SMS code with the
 * activity's requestType only when isInputInvalid returns false, and cancel finishes the activity.
 */
package com.valdafen.xloan.module.loans.activity;

import android.view.View;

import com.valdafen.xloan.R;

class NetBankAutoSmsClickListener implements View.OnClickListener {
    final LoansCreditCardCertificationNetBankAutoSMSActivity activity;

    NetBankAutoSmsClickListener(LoansCreditCardCertificationNetBankAutoSMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Other ids reach no case and produce no action.
        switch (view.getId()) {
            case R.id.tv_ok:
                if (!activity.isInputInvalid()) {
                    activity.sendSmsCode(activity.requestType);
                }
                break;
            case R.id.tv_cancel:
                activity.finish();
                break;
        }
    }
}
