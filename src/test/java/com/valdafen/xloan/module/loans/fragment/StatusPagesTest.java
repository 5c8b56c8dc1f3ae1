package com.valdafen.xloan.module.loans.fragment;

import static com.valdafen.xloan.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Activity;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansSaveReserveBean;
import com.valdafen.xloan.module.loans.activity.InLoansActivity;
import com.valdafen.xloan.module.loans.activity.LoansCommitSuccessActivity;
import com.valdafen.xloan.module.loans.activity.LoansFailureActivity;
import com.valdafen.xloan.module.loans.activity.LoansInCommitActivity;
import com.valdafen.xloan.module.loans.activity.LoansInfoNotCompleteActivity;
import com.valdafen.xloan.module.loans.activity.LoansNoFinishActivity;
import com.valdafen.xloan.module.loans.activity.LoansOrganizingDataActivity;
import com.valdafen.xloan.module.myloans.activity.MyLoansListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The status pages' buttons: my loans, home, or back to the hub. */
@RunWith(RobolectricTestRunner.class)
public class StatusPagesTest
{
	@Test
	public void buttonsLeadOn() throws Exception
	{
		MainActivity main = launch();
		String loans = MyLoansListActivity.class.getName(), home = MainActivity.class.getName(), hub = LoansOrganizingDataActivity.class.getName();
		ActivityNavigator.startLoansCommitSuccess(main);
		assertPage(next(LoansCommitSuccessActivity.class), R.id.tv_to_loans_schedule, loans, R.id.tv_home, home);
		ActivityNavigator.startLoansInCommit(main);
		assertPage(next(LoansInCommitActivity.class), R.id.tv_finish, loans, R.id.tv_ok, home);
		ActivityNavigator.startInLoans(main);
		assertPage(next(InLoansActivity.class), R.id.tv_finish, loans, R.id.tv_go_home, home);
		ActivityNavigator.startLoansFailure(main, new LoansSaveReserveBean());
		assertPage(next(LoansFailureActivity.class), R.id.tv_finish, hub);
		ActivityNavigator.startLoansInfoNotComplete(main, new LoansSaveReserveBean());
		assertPage(next(LoansInfoNotCompleteActivity.class), R.id.tv_finish, hub);
		assertTrue(LoansOrganizingDataEmptyFragment.firstLoad);
		assertPage(Robolectric.buildActivity(LoansNoFinishActivity.class).setup().get(), R.id.tv_go_home, home);
	}

	/** Clicks each button (id, then the Activity it must start) and checks that the page closes. */
	static void assertPage(Activity page, Object... buttons) throws Exception
	{
		for (int i = 0; i < buttons.length; i += 2)
		{
			click(page, (Integer) buttons[i]);
			assertEquals(buttons[i + 1], started().getComponent().getClassName());
		}
		assertTrue(page.isFinishing());
	}
}
