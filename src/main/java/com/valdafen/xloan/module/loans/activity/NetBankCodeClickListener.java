/*
 * Routes clicks on the net bank code activity. The code image requests with refreshCodeType and
 * skips the input check, OK requests with submitCodeType only when isInputInvalid returns false,
 * and cancel finishes the activity.
 */
package com.valdafen.xloan.module.loans.activity;

import android.view.View;

import com.valdafen.xloan.R;

class NetBankCodeClickListener implements View.OnClickListener {
    final LoansCreditCardCertificationNetBankCodeActivity activity;

    NetBankCodeClickListener(LoansCreditCardCertificationNetBankCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Views with other ids are ignored.
        switch (view.getId()) {
            case R.id.iv_code:
                activity.sendSmsCode(activity.refreshCodeType);
                break;
            case R.id.tv_ok:
                if (!activity.isInputInvalid()) {
                    activity.sendSmsCode(activity.submitCodeType);
                }
                break;
            case R.id.tv_cancel:
                activity.finish();
                break;
        }
    }
}
