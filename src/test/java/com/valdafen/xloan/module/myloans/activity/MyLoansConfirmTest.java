package com.valdafen.xloan.module.myloans.activity;

import static com.valdafen.xloan.AppDriver.text;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valdafen.xloan.AppDriver;
import com.valdafen.xloan.LoanSeeds;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;
import com.valdafen.xloan.module.bankcard.activity.BindBankCardEmptyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An approved loan from my loans: its process steps, "立即确认", the amount checked against the approval, the fee preview per term, and the confirmation sent on to signing. */
@RunWith(RobolectricTestRunner.class)
public class MyLoansConfirmTest
{
	@Test
	public void confirmsApprovedLoan() throws Exception
	{
		MainActivity main = AppDriver.launch();
		AppDriver.backend.seedUser(MyLoansDriver.MOBILE, MyLoansDriver.PASSWORD);
		AppDriver.logIn(MyLoansDriver.MOBILE, MyLoansDriver.PASSWORD);
		String applyId = LoanSeeds.submitted(MyLoansDriver.MOBILE, "1", "20000", "12");
		AppDriver.backend.flow().approveLoan(applyId, 30000);
		MyLoansListActivity screen = MyLoansDriver.open(main);
		ListView list = ((PullToRefreshListView) screen.findViewById(R.id.pull_refresh_list)).getRefreshableView();
		AppDriver.waitUntil(() -> AppDriver.texts(screen).contains("待确认"));
		list.getChildAt(list.getHeaderViewsCount()).performClick();

		MyLoansProcessActivity process = AppDriver.next(MyLoansProcessActivity.class);
		AppDriver.waitUntil(() -> AppDriver.texts(process).contains("立即确认"));
		String steps = AppDriver.texts(process);
		assertTrue(steps, steps.contains("公积金贷\n20000.00\n12\n待确认\n审核通过\n") && steps.indexOf("立即确认") < steps.indexOf("提交审核"));
		AppDriver.click(process, R.id.btn_applyButton);

		MyLoansConfirmActivity confirm = AppDriver.next(MyLoansConfirmActivity.class);
		AppDriver.waitUntil(() -> "30000.00".equals(text(confirm, R.id.tv_loansMoney)));
		assertEquals(View.GONE, confirm.findViewById(R.id.rb_18).getVisibility());
		AppDriver.type(confirm, R.id.et_applyFinalMoney, "31000");
		assertEquals("借款金额不能超过审批金额", AppDriver.toast());
		// housing fund, 12 months at 0.4% a month, service 0.3% a month, risk fee 2%: the annuity 20000*0.004/(1-1.004^-12) = 1710.317
		AppDriver.type(confirm, R.id.et_applyFinalMoney, "20000");
		assertEquals("400.00 19600.00 1710.32 60.00 1770.32", preview(confirm));
		// 24 months, service 0.25%: 20000*0.004/(1-1.004^-24) = 875.638
		AppDriver.click(confirm, R.id.rb_24);
		assertEquals("400.00 19600.00 875.64 50.00 925.64", preview(confirm));

		confirm.findViewById(R.id.cb_protocol).performClick();
		AppDriver.click(confirm, R.id.btn_ok);
		AppDriver.next(BindBankCardEmptyActivity.class);
		JsonObject track = AppDriver.post("/myloan/getLoanTrack", "{applyId:'" + applyId + "'}");
		assertEquals("5 20000.00 24", track.get("applyStatus").getAsString() + " " + track.get("loanSum").getAsString() + " "
				+ track.get("loanPeriod").getAsString());
	}

	/** risk fee, money in hand, monthly interest, monthly service fee, monthly repayment */
	private static String preview(MyLoansConfirmActivity confirm)
	{
		return text(confirm, R.id.tv_serviceMoney) + " " + text(confirm, R.id.tv_handMoney) + " " + text(confirm, R.id.tv_interstMoney)
				+ " " + text(confirm, R.id.tv_serverMoneyPer) + " " + text(confirm, R.id.tv_repayMoney);
	}
}
