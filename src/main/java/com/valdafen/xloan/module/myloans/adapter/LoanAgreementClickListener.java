/*
 * Opens the loan agreement when the schedule header's first agreement image is tapped. It logs the
 * "click24" analytics event, then passes the schedule bean's loan agreement URL, read at click
 * time, to ActivityNavigator.openWebPage.
 */
package com.valdafen.xloan.module.myloans.adapter;

import android.view.View;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.libumeng.UmengAnalytics;

class LoanAgreementClickListener implements View.OnClickListener {

    final RepaymentScheduleAdapter adapter;

    LoanAgreementClickListener(RepaymentScheduleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        UmengAnalytics.onEvent(adapter.context, "click24");
        ActivityNavigator.openWebPage(adapter.scheduleBean.getLoanAgreementUrl());
    }
}
