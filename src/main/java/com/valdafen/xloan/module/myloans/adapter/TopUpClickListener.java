/*
 * Handles the recharge button on the current repayment row. It logs "click27", builds a
 * LoansGetAccountInfoTopUpBean that carries only the schedule's apply id, and opens the
 * bind-bank-card screen with mode 4.
 */
package com.valdafen.xloan.module.myloans.adapter;

import android.view.View;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.bean.LoansGetAccountInfoTopUpBean;
import com.valdafen.xloan.libumeng.UmengAnalytics;
import com.valdafen.xloan.ui.click.ViewClickListener;

class TopUpClickListener extends ViewClickListener
{

	final RepaymentScheduleAdapter adapter;

	TopUpClickListener(RepaymentScheduleAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	protected void onViewClick(View v)
	{
		UmengAnalytics.onEvent(adapter.context, "click27");
		LoansGetAccountInfoTopUpBean topUpBean = new LoansGetAccountInfoTopUpBean();
		topUpBean.setApplyId(adapter.scheduleBean.getApplyId());
		// ProcessItemClickListener opens the same screen with 3 and 5; this third argument is the
		// only difference between the three callers.
		ActivityNavigator.startBindBankCardEmptyFromContext(adapter.context, topUpBean, 4);
	}

}
