/*
 * Dispatches the two action buttons of the settlement screen. Top-up builds a
 * LoansGetAccountInfoTopUpBean that holds only the fragment's applyId and repayType, and opens the
 * top-up screen with it and 5. Settlement logs an analytics event and calls requestAction(1).
 */
package com.valdafen.xloan.module.bankcard.fragment;

import android.content.Context;
import android.view.View;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansGetAccountInfoTopUpBean;
import com.valdafen.xloan.libumeng.UmengAnalytics;

class LoansAccountSettlementClickListener implements View.OnClickListener
{
	final LoansAccountSettlementFragment fragment;

	LoansAccountSettlementClickListener(LoansAccountSettlementFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		// Only these two view ids are handled; clicks from any other view do nothing.
		case R.id.tv_top_up:
			LoansGetAccountInfoTopUpBean topUpBean = new LoansGetAccountInfoTopUpBean();
			topUpBean.setApplyId(fragment.applyId);
			topUpBean.setRepayType(fragment.repayType);
			ActivityNavigator.startAccountTopUp((Context) fragment.context, topUpBean, 5);
			break;
		case R.id.tv_settlement:
			UmengAnalytics.onEvent(fragment.context, "click29");
			fragment.requestAction(1);
			break;
		}
	}
}
