/*
 * On the loan failure screen, a tap on the finish button opens the organizing-data screen with the
 * fragment's reserveBean and then closes the host activity. Other ids are ignored.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.view.View;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.R;

class LoansFailureClickListener implements View.OnClickListener {
    final LoansFailureFragment fragment;

    LoansFailureClickListener(LoansFailureFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_finish:
                ActivityNavigator.startOrganizingData(this.fragment.activity, this.fragment.reserveBean);
                // The host activity is finished only after the next screen has been started, which
                // removes the failure screen from the back stack.
                this.fragment.activity.finish();
                return;
            default:
                return;
        }
    }
}
