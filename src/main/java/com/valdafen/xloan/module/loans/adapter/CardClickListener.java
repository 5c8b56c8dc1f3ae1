/*
 * Handles a tap on one bank row in the credit-card list. It logs an analytics event and uploads a
 * click TrackEvent tagged with page, area and the applyId stored in preferences. It then opens the
 * credit-card net-bank screen for the tapped bean together with the adapter's saveReserveBean.
 */
package com.valdafen.xloan.module.loans.adapter;

import android.view.View;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.bean.LoansCreditCardListBean;
import com.valdafen.xloan.libumeng.UmengAnalytics;
import com.valdafen.xloan.report.ReportManager;
import com.valdafen.xloan.report.TrackEvent;
import cn.com.libutils.utils.PrefsUtil;

class CardClickListener implements View.OnClickListener
{
	final CreditCardListAdapter adapter;
	final LoansCreditCardListBean bean;

	CardClickListener(CreditCardListAdapter adapter, LoansCreditCardListBean bean)
	{
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v)
	{
		UmengAnalytics.onEvent(adapter.context, "click3_12");

		// 埋点上报
		TrackEvent event = new TrackEvent();
		event.setPage("creditCard");
		event.setEvent("ongoing");
		event.setOperation("click");
		event.setArea("CRDT_BANK");
		event.setId(PrefsUtil.getString("applyId"));
		// CardReportCallback ignores every outcome of this upload.
		ReportManager.getInstance().uploadTrackEvent(adapter.context, event, CreditCardListAdapter.class.getName(), new CardReportCallback(this));

		ActivityNavigator.startCreditCardNetBank(adapter.activity, bean, adapter.saveReserveBean);
	}
}
