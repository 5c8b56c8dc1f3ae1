package com.valdafen.xloan.module.myloans.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valdafen.xloan.AppDriver;
import com.valdafen.xloan.LoanSeeds;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;
import com.valdafen.xloan.module.other.activity.WebPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.Scanner;

/** A signed loan whose first period went overdue: my loans opens its repayment schedule, its agreement pages and the current period's detail dialog. */
@RunWith(RobolectricTestRunner.class)
public class RepaymentScheduleTest
{
	@Test
	public void showsScheduleAndDetail() throws Exception
	{
		MainActivity main = AppDriver.launch();
		AppDriver.backend.seedUser(MyLoansDriver.MOBILE, MyLoansDriver.PASSWORD);
		AppDriver.logIn(MyLoansDriver.MOBILE, MyLoansDriver.PASSWORD);
		String applyId = LoanSeeds.submitted(MyLoansDriver.MOBILE, "0", "20000", "18");
		AppDriver.backend.flow().approveLoan(applyId, 15000);
		LoanSeeds.signed(MyLoansDriver.MOBILE, applyId, "12000", "12");
		AppDriver.backend.flow().repaymentDay(applyId);
		MyLoansListActivity screen = MyLoansDriver.open(main);
		ListView list = ((PullToRefreshListView) screen.findViewById(R.id.pull_refresh_list)).getRefreshableView();
		AppDriver.waitUntil(() -> AppDriver.texts(screen).contains("已逾期"));
		list.getChildAt(list.getHeaderViewsCount()).performClick();

		MyLoansRepaymentScheduleActivity schedule = AppDriver.next(MyLoansRepaymentScheduleActivity.class);
		AppDriver.waitUntil(() -> AppDriver.texts(schedule).contains("1/12 (已逾期)"));
		// period 1 of 12000 over 12 months at 0.5%: principal 1032.80-60.00 = 972.80, interest 60.00, service 72.00,
		// overdue charge 1% of 1104.80 = 11.05
		String rows = AppDriver.texts(schedule);
		assertTrue(rows, rows.contains("12000.00\n12\n") && rows.contains("1/12 (已逾期)\n已逾期，请尽快充值还款\n") && rows.contains("￥1115.85")
				&& rows.contains("2/12 (未到期)"));
		for (int link : new int[] {R.id.iv_protrol1, R.id.iv_protrol2})
		{
			AppDriver.click(schedule, link);
			WebPageActivity page = AppDriver.next(WebPageActivity.class);
			String url = shadowOf((WebView) page.findViewById(R.id.webView_content)).getLastLoadedUrl();
			assertNotNull(new Scanner(new URL(url).openStream(), "UTF-8").findWithinHorizon("借款编号：XL\\d{8}" + applyId + "<", 0)); // the page names the loan
		}
		AppDriver.click(schedule, R.id.iv_repaymentDetil);
		Dialog detail = ShadowDialog.getLatestDialog();
		assertTrue(detail.isShowing());
		assertEquals("972.80 132.00 11.05 1115.85", text(detail, R.id.currentMoney) + " " + text(detail, R.id.currentManager) + " "
				+ text(detail, R.id.currentDelayMoney) + " " + text(detail, R.id.currentTotalMoney));
		assertTrue(detail.findViewById(R.id.confirmButton).performClick());
		assertFalse(detail.isShowing());
	}

	private static String text(Dialog dialog, int id)
	{
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}
}
