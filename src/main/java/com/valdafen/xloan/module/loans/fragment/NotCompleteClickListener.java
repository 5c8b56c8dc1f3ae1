/*
 * Handles the finish button on the incomplete-info page. It opens the organizing-data screen with
 * the fragment's reserveBean and closes the current activity.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.content.Context;
import android.view.View;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansSaveReserveBean;

class NotCompleteClickListener implements View.OnClickListener {
    final LoansInfoNotCompleteFragment fragment;

    NotCompleteClickListener(LoansInfoNotCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
        case R.id.tv_finish:
            // The static firstLoad flag is set before navigation starts. Any other view id falls
            // to default and is ignored.
            LoansOrganizingDataEmptyFragment.firstLoad = true;
            ActivityNavigator.startOrganizingData((Context)this.fragment.activity, (LoansSaveReserveBean)this.fragment.reserveBean);
            this.fragment.activity.finish();
            return;
        default:
        }
    }
}
