package com.valdafen.xloan.module.myloans.activity;

import static org.junit.Assert.*;

import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valdafen.xloan.AppDriver;
import com.valdafen.xloan.LoanSeeds;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;
import com.valdafen.xloan.module.myloans.adapter.LoansListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** My loans from the account tab: the first page, the next page pulled up from the end, and a pull down that refreshes a row. */
@RunWith(RobolectricTestRunner.class)
public class MyLoansListTest
{
	@Test
	public void pagesAndRefreshes() throws Exception
	{
		MainActivity main = AppDriver.launch();
		AppDriver.backend.seedUser(MyLoansDriver.MOBILE, MyLoansDriver.PASSWORD);
		AppDriver.logIn(MyLoansDriver.MOBILE, MyLoansDriver.PASSWORD);
		String oldest = LoanSeeds.submitted(MyLoansDriver.MOBILE, "0", "10000", "12");
		AppDriver.backend.flow().rejectLoan(oldest);
		for (int i = 0; i < 9; i++)
		{
			AppDriver.backend.flow().rejectLoan(LoanSeeds.submitted(MyLoansDriver.MOBILE, "0", "10000", "12"));
		}
		String newest = LoanSeeds.submitted(MyLoansDriver.MOBILE, "0", "20000", "18");
		MyLoansListActivity screen = MyLoansDriver.open(main);
		PullToRefreshListView refresh = (PullToRefreshListView) screen.findViewById(R.id.pull_refresh_list);
		ListView list = refresh.getRefreshableView();
		AppDriver.waitUntil(() -> rows(list) == 10);
		String first = AppDriver.texts(screen);
		assertTrue(first, first.contains("信用卡贷") && first.contains("20000.00\n18\n") && first.contains("审核中"));

		list.setSelection(9);
		ShadowLooper.idleMainLooper();
		MyLoansDriver.pull(refresh, -800);
		AppDriver.waitUntil(() -> rows(list) == 11);
		assertEquals(oldest, ((LoansListAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter()).getItemAt(10).getApplyId());

		AppDriver.backend.flow().approveLoan(newest, 15000);
		list.setSelection(0);
		ShadowLooper.idleMainLooper();
		MyLoansDriver.pull(refresh, 800);
		AppDriver.waitUntil(() -> AppDriver.texts(screen).contains("待确认"));
	}

	private static int rows(ListView list)
	{
		ListAdapter adapter = list.getAdapter();
		return adapter == null ? 0 : ((HeaderViewListAdapter) adapter).getWrappedAdapter().getCount();
	}
}
