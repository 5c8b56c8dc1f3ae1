/*
 * Handles clicks on the phone password activity by view id. OK calls installCrashHandler only when
 * initSwipeBack returns false, and cancel finishes activity.activity rather than the listener's
 * own activity field.
 */
package com.valdafen.xloan.module.loans.activity;

import android.view.View;

import com.valdafen.xloan.R;

class MobilePhonePswClickListener implements View.OnClickListener {
    final LoansMobilePhoneCertificationPSWActivity activity;
    
    MobilePhonePswClickListener(LoansMobilePhoneCertificationPSWActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        // Views with any other id are ignored.
        switch (view.getId()) {
        case R.id.tv_ok:
            if (!activity.initSwipeBack()) {
                activity.installCrashHandler();
            }
            break;
        case R.id.tv_cancel:
            activity.activity.finish();
            break;
        }
    }
}
