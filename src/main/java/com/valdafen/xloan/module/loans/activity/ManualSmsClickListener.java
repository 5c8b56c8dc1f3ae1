/*
 * Routes clicks on the manual SMS activity by view id. The OK button calls installCrashHandler
 * only when initSwipeBack returns false, and the cancel button finishes the activity.
 */
package com.valdafen.xloan.module.loans.activity;

import android.view.View;

import com.valdafen.xloan.R;

class ManualSmsClickListener implements View.OnClickListener {
    final LoansMobilePhoneCertificationManualSMSActivity activity;

    ManualSmsClickListener(LoansMobilePhoneCertificationManualSMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Ids other than tv_ok and tv_cancel match no case, so those clicks do nothing.
        switch (view.getId()) {
            case R.id.tv_ok:
                if (!activity.initSwipeBack()) {
                    activity.installCrashHandler();
                }
                break;
            case R.id.tv_cancel:
                activity.finish();
                break;
        }
    }
}
