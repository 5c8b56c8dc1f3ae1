/*
 * Opens the service agreement when the schedule header's second agreement image is tapped. It logs
 * the "click23" analytics event, then passes the schedule bean's service agreement URL, read at
 * click time, to ActivityNavigator.openWebPage.
 */
package com.valdafen.xloan.module.myloans.adapter;

import android.view.View;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.libumeng.UmengAnalytics;

class ServiceAgreementClickListener implements View.OnClickListener {

    final RepaymentScheduleAdapter adapter;

    ServiceAgreementClickListener(RepaymentScheduleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        UmengAnalytics.onEvent(adapter.context, "click23");
        ActivityNavigator.openWebPage(adapter.scheduleBean.getServiceAgreementUrl());
    }
}
