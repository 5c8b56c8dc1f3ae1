/*
 * Handles a tap on the email area of the credit-card description row. It logs an analytics event,
 * uploads a click TrackEvent for area "CRDT_EMAIL" with the applyId read from preferences, and
 * opens email certification with the adapter's saveReserveBean.
 */
package com.valdafen.xloan.module.loans.adapter;

import android.view.View;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.libumeng.UmengAnalytics;
import com.valdafen.xloan.report.ReportManager;
import com.valdafen.xloan.report.TrackEvent;
import cn.com.libutils.utils.PrefsUtil;

class DescClickListener implements View.OnClickListener
{
	final CreditCardListAdapter adapter;

	DescClickListener(CreditCardListAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v)
	{
		UmengAnalytics.onEvent(adapter.context, "click3_11");

		// 埋点上报
		TrackEvent event = new TrackEvent();
		event.setPage("creditCard");
		event.setEvent("ongoing");
		event.setOperation("click");
		event.setArea("CRDT_EMAIL");
		event.setId(PrefsUtil.getString("applyId"));
		// DescReportCallback ignores every outcome of this upload.
		ReportManager.getInstance().uploadTrackEvent(adapter.context, event, CreditCardListAdapter.class.getName(), new DescReportCallback(this));

		ActivityNavigator.startCreditCardEmailCertification(adapter.activity, adapter.saveReserveBean);
	}
}
