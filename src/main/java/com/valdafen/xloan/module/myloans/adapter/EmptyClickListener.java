/*
 * Click listener with an empty onClick; RepaymentScheduleAdapter hands it to the repayment detail
 * alert as its click handler.
 */
package com.valdafen.xloan.module.myloans.adapter;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

    final RepaymentScheduleAdapter adapter;

    EmptyClickListener(RepaymentScheduleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

    }
}
