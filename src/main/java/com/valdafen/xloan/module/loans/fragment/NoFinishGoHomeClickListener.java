/*
 * Handles the go-home button of LoansNoFinishFragment. It selects tab 1 of the main screen, starts
 * it, then finishes the current activity. Other view ids are ignored.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.view.View;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;

class NoFinishGoHomeClickListener implements android.view.View.OnClickListener {

    final LoansNoFinishFragment fragment;

    NoFinishGoHomeClickListener(LoansNoFinishFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_go_home:
                // The static default tab is set to the same value passed to
                // startMainActivityWithTab, so both paths point at tab 1.
                MainActivity.sDefaultTab = 1;
                ActivityNavigator.startMainActivityWithTab(1);
                // The current activity is finished after the main screen is started.
                fragment.activity.finish();
                break;
            default:
                break;
        }
    }
}
