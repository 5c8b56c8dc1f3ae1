package com.valdafen.xloan.module.loans.fragment;

import static com.valdafen.xloan.AppDriver.*;
import static com.valdafen.xloan.module.loans.fragment.ApplyDriver.*;
import static org.junit.Assert.*;

import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;
import com.valdafen.xloan.module.loans.activity.LoansCommitSuccessActivity;
import com.valdafen.xloan.module.loans.activity.LoansInCommitActivity;
import com.valdafen.xloan.module.loans.activity.LoansOrganizingDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: commit from the hub once the authorisation is checked; applying again shows the in-commit page. */
@RunWith(RobolectricTestRunner.class)
public class CommitTest
{
	@Test
	public void commitsWithProtocolChecked() throws Exception
	{
		LoansOrganizingDataActivity hub = hub(7);
		click(hub, R.id.tv_commit);
		assertEquals("请勾选授权书", toast());
		hub.findViewById(R.id.cb_protocol).performClick();
		click(hub, R.id.tv_commit);
		LoansCommitSuccessActivity success = next(LoansCommitSuccessActivity.class);
		click(success, R.id.tv_home);
		assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
		apply();
		next(LoansInCommitActivity.class);
	}
}
