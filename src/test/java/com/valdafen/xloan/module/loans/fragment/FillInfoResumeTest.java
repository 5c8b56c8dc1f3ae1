package com.valdafen.xloan.module.loans.fragment;

import static com.valdafen.xloan.AppDriver.*;
import static com.valdafen.xloan.module.loans.fragment.ApplyDriver.*;
import static org.junit.Assert.*;

import android.widget.TextView;

import com.valdafen.xloan.R;
import com.valdafen.xloan.module.loans.activity.LoansFillInfoActivity;
import com.valdafen.xloan.module.loans.activity.LoansOrganizingDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rule: fill in info resumes at the step the server's material code names; a married applicant's contact is the spouse. */
@RunWith(RobolectricTestRunner.class)
public class FillInfoResumeTest
{
	@Test
	public void resumesAtContactStepWithSpouseLocked() throws Exception
	{
		click(hub(4), R.id.iv_2);
		LoansFillInfoActivity fill = next(LoansFillInfoActivity.class);
		settle();
		assertTrue(shown(fill, R.id.ll_linkman));
		assertFalse(shown(fill, R.id.ll_user_info));
		assertEquals("配偶", ((TextView) fill.findViewById(R.id.tv_relation)).getText().toString());
		assertFalse(fill.findViewById(R.id.ll_relation).hasOnClickListeners());
		type(fill, R.id.etf_name, "李四");
		type(fill, R.id.etf_number, "13900139000");
		tap(fill, R.id.tv_commit);
		next(LoansOrganizingDataActivity.class);
	}
}
