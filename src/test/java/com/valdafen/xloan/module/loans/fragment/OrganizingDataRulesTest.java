package com.valdafen.xloan.module.loans.fragment;

import static com.valdafen.xloan.AppDriver.*;
import static com.valdafen.xloan.module.loans.fragment.ApplyDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.google.gson.Gson;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansSaveReserveBean;
import com.valdafen.xloan.module.loans.activity.LoansFailureActivity;
import com.valdafen.xloan.module.loans.activity.LoansFillInfoActivity;
import com.valdafen.xloan.module.loans.activity.LoansMobilePhoneCertificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rules of the data hub: which steps open with which statuses before them, and what commit asks for first. */
@RunWith(RobolectricTestRunner.class)
public class OrganizingDataRulesTest
{
	static final String[] STEPS = {"personalInfoStatus", "materialStatus", "mobileStatus", "creditCardStatus", "houseFundStatus",
			"centralBankStatus", "powerSupplier"};

	@Test
	public void stepsOpenOnlyAfterIdAndMaterial() throws Exception
	{
		FragmentActivity hub = hub("0", "2000-00");
		click(hub, R.id.iv_2);
		assertEquals("请先完成身份认证", toast());
		click(hub, R.id.iv_1);
		assertEquals(LoansFailureActivity.class.getName(), started().getComponent().getClassName());

		hub = hub("0", "1000-00");
		assertEquals(R.drawable.loans_info_1_click, icon(hub, R.id.iv_1));
		click(hub, R.id.iv_3);
		assertEquals("请先完成信息认证", toast());
		click(hub, R.id.iv_2);
		assertEquals(LoansFillInfoActivity.class.getName(), started().getComponent().getClassName());

		hub = hub("1", "110-000");
		assertEquals(View.GONE, hub.findViewById(R.id.iv_4_credit_card).getVisibility());
		click(hub, R.id.iv_3);
		Intent mobile = started();
		assertEquals(LoansMobilePhoneCertificationActivity.class.getName(), mobile.getComponent().getClassName());
		assertEquals("1", mobile.getStringExtra("loanType"));
	}

	@Test
	public void commitNeedsTheProductsStepsAndTheProtocol() throws Exception
	{
		click(hub("0", "1110-00"), R.id.tv_commit);
		assertEquals("请先完成信用卡认证", toast());
		click(hub("1", "111-100"), R.id.tv_commit);
		assertEquals("请先完成征信认证", toast());
		click(hub("1", "111-110"), R.id.tv_commit);
		assertEquals("请勾选授权书", toast());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	/** The hub page shown with the product (loansFlag) and the seven step statuses ('-': the product has not the step). */
	private static FragmentActivity hub(String flag, String statuses)
	{
		StringBuilder json = new StringBuilder("{\"loansFlag\":\"" + flag + "\",\"loansStatus\":{");
		for (int i = 0; i < STEPS.length; i++)
		{
			String status = statuses.charAt(i) == '-' ? "" : String.valueOf(statuses.charAt(i));
			json.append(i == 0 ? "" : ",").append('"').append(STEPS[i]).append("\":{\"status\":\"").append(status).append("\"}");
		}
		Bundle args = new Bundle();
		args.putSerializable("LoansSaveReserveBean", new Gson().fromJson(json + "}}", LoansSaveReserveBean.class));
		LoansOrganizingDataFragment page = new LoansOrganizingDataFragment();
		page.setArguments(args);
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
		return host;
	}
}
