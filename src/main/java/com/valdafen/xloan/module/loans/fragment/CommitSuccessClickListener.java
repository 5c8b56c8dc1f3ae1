/*
 * Handles taps on the screen shown after a successful commit. The schedule button opens the loans
 * list. The home button opens the main activity on tab 1 and writes that tab into
 * MainActivity.sDefaultTab.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.view.View;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;

class CommitSuccessClickListener implements View.OnClickListener {
    final LoansCommitSuccessFragment fragment;

    CommitSuccessClickListener(LoansCommitSuccessFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_to_loans_schedule:
                ActivityNavigator.startMyLoansList(this.fragment.activity);
                this.fragment.activity.finish();
                break;
            case R.id.tv_home:
                ActivityNavigator.startMainActivityWithTab(1);
                MainActivity.sDefaultTab = 1;
                break;
            default:
                break;
        }
        // This line runs after every branch, including ids that match neither case, so any tap
        // closes the host activity.
        this.fragment.activity.finish();
    }
}
