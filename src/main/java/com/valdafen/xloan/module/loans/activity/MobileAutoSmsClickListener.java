/*
 * Dispatches clicks on the automatic SMS phone activity by view id. OK submits with TYPE_SMS only
 * when initSwipeBack returns false, send submits with TYPE_CERTIFY without that check, and cancel
 * finishes the activity.
 */
package com.valdafen.xloan.module.loans.activity;

import android.view.View;

import com.valdafen.xloan.R;

class MobileAutoSmsClickListener implements View.OnClickListener {
    final LoansMobilePhoneCertificationAutoSMSActivity activity;

    MobileAutoSmsClickListener(LoansMobilePhoneCertificationAutoSMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Clicks from any other view id fall through the switch unhandled.
        switch (view.getId()) {
            case R.id.tv_ok:
                if (!activity.initSwipeBack()) {
                    activity.submitRequest(activity.TYPE_SMS);
                }
                break;
            case R.id.tv_cancel:
                activity.finish();
                break;
            case R.id.tv_send:
                activity.submitRequest(activity.TYPE_CERTIFY);
                break;
        }
    }
}
