/*
 * Handles the two buttons on the committed-loan page; each opens another screen and closes the
 * current activity. tv_finish goes to the loan list, and tv_ok goes to the main screen on tab 1.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.view.View;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;

class InCommitClickListener implements View.OnClickListener {
    final LoansInCommitFragment fragment;

    InCommitClickListener(LoansInCommitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
        case R.id.tv_finish:
            ActivityNavigator.startMyLoansList(this.fragment.activity);
            this.fragment.activity.finish();
            return;
        case R.id.tv_ok:
            // The static sDefaultTab is set to the same tab that is passed to
            // startMainActivityWithTab.
            MainActivity.sDefaultTab = 1;
            ActivityNavigator.startMainActivityWithTab(1);
            this.fragment.activity.finish();
        }

    }
}
