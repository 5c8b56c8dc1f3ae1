/*
 * Routes clicks for an InLoansFragment: tv_finish opens the loans list, and tv_go_home sets
 * MainActivity.sDefaultTab to 1 and opens the main screen on tab 1. Both then finish the
 * fragment's activity, and clicks on any other view id do nothing.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.view.View;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;

class InLoansClickListener implements View.OnClickListener {
    final InLoansFragment fragment;

    InLoansClickListener(InLoansFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.tv_finish: {
                ActivityNavigator.startMyLoansList(fragment.activity);
                fragment.activity.finish();
                break;
            }
            case R.id.tv_go_home: {
                MainActivity.sDefaultTab = 1;
                ActivityNavigator.startMainActivityWithTab(1);
                fragment.activity.finish();
                break;
            }
        }
    }
}
