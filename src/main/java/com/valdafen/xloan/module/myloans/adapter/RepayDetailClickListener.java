/*
 * Shows the repayment detail alert when a row's detail icon is tapped, always using the schedule
 * bean's current repayment detail rather than the tapped row's item.
 */
package com.valdafen.xloan.module.myloans.adapter;

import android.view.View;

import com.valdafen.xloan.ui.click.ViewClickListener;

class RepayDetailClickListener extends ViewClickListener
{

	final RepaymentScheduleAdapter adapter;

	RepayDetailClickListener(RepaymentScheduleAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	protected void onViewClick(View v)
	{
		adapter.showRepayDetail(adapter.scheduleBean.getCurrentRepayDetail());
	}

}
