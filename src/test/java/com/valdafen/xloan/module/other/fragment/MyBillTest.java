package com.valdafen.xloan.module.other.fragment;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdafen.xloan.AppDriver;
import com.valdafen.xloan.LoanSeeds;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bill tab: a failed load for a user with no loan; for a user whose loan repays, the current bill from the backend and the paid period among the history bills. */
@RunWith(RobolectricTestRunner.class)
public class MyBillTest
{
	@Test
	public void showsCurrentAndHistoryBills() throws Exception
	{
		MainActivity main = AppDriver.launch();
		AppDriver.backend.seedUser("13800138000", "abc12345");
		AppDriver.logIn("13800138000", "abc12345");
		// no loan yet: the load fails, and only the retry shows
		AppDriver.tab(main, MainActivity.TAB_BILL);
		AppDriver.waitUntil(() -> AppDriver.texts(main).contains("重新加载"));
		assertEquals(View.GONE, main.findViewById(R.id.tv_bill_loading).getVisibility());
		AppDriver.tab(main, MainActivity.TAB_HOME);

		LoanSeeds.repaid("13800138000"); // 10000 over 12 months at 0.4% and a 0.3% fee: 885.16 a month

		AppDriver.tab(main, MainActivity.TAB_BILL);
		AppDriver.waitUntil(() -> AppDriver.texts(main).contains("本期应还 ¥885.16"));
		assertTrue(AppDriver.texts(main).contains("距还款日还有"));
		ViewGroup history = (ViewGroup) main.findViewById(R.id.ll_history_bills);
		assertEquals(1, history.getChildCount());
		assertEquals("1期", ((TextView) history.getChildAt(0).findViewById(R.id.currentPeriodTextVeiw)).getText().toString());
	}
}
