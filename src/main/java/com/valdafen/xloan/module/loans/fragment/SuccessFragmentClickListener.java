/*
 * Commit button on the loan success page: opens the main activity on tab 1, records tab 1 in
 * MainActivity.sDefaultTab and finishes this activity; other ids are ignored.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.view.View;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;

class SuccessFragmentClickListener implements View.OnClickListener{
    final SimpleLoansSuccessFragment fragment;

    SuccessFragmentClickListener(SimpleLoansSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                ActivityNavigator.startMainActivityWithTab(1);
                MainActivity.sDefaultTab = 1;
                fragment.activity.finish();
                break;
        }

    }
}
