package com.valdafen.xloan.module.loans.fragment;

import static com.valdafen.xloan.AppDriver.*;
import static com.valdafen.xloan.module.loans.fragment.ApplyDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.valdafen.xloan.R;
import com.valdafen.xloan.module.loans.activity.LoansIDCertificationActivity;
import com.valdafen.xloan.module.loans.activity.LoansOrganizingDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: the credit-card loan's reserve from the home screen routes to the data hub; its steps open in order. */
@RunWith(RobolectricTestRunner.class)
public class OrganizingDataTest
{
	@Test
	public void reserveRoutesToHubWithStepsLocked() throws Exception
	{
		LoansOrganizingDataActivity hub = hub(0);
		assertNotNull(backend.flow().currentApplyId(MOBILE));

		assertEquals(R.drawable.loans_info_1_no_click, icon(hub, R.id.iv_1));
		assertEquals(R.drawable.loans_info_4_no_click, icon(hub, R.id.iv_4_credit_card));
		assertEquals(View.GONE, hub.findViewById(R.id.iv_4_CPF).getVisibility());
		for (int step : new int[] {R.id.iv_2, R.id.iv_3, R.id.iv_4_credit_card, R.id.iv_5, R.id.iv_6, R.id.tv_commit})
		{
			click(hub, step);
			assertEquals("请先完成身份认证", toast());
		}
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		click(hub, R.id.iv_1);
		next(LoansIDCertificationActivity.class);
	}
}
