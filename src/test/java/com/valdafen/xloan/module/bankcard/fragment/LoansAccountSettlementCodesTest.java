package com.valdafen.xloan.module.bankcard.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.valdafen.xloan.AppDriver;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansGetAccountInfoSettlementBean;
import com.valdafen.xloan.bean.LoansGetAccountInfoTopUpBean;
import com.valdafen.xloan.module.bankcard.activity.LoansAccountTopUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The settlement answer's code decides what the settlement screen does. */
@RunWith(RobolectricTestRunner.class)
public class LoansAccountSettlementCodesTest
{
	@Test
	public void settledClosesTheScreen()
	{
		LoansAccountSettlementFragment fragment = answer("0000");
		Dialog alert = ShadowDialog.getLatestDialog();
		assertEquals("您的借款已成功提前结清", ((TextView) alert.findViewById(R.id.alert_message)).getText().toString());
		alert.findViewById(R.id.alert_confirm).performClick();
		assertTrue(fragment.activity.isFinishing());
	}

	@Test
	public void shortBalanceOffersASettlementTopUp()
	{
		LoansAccountSettlementFragment fragment = answer("0002");
		AppDriver.confirmDialog();
		Intent topUp = shadowOf(fragment.activity).getNextStartedActivity();
		assertEquals(LoansAccountTopUpActivity.class.getName(), topUp.getComponent().getClassName());
		assertEquals(5, topUp.getIntExtra("BIND_KEY_FLAG", 0));
		LoansGetAccountInfoTopUpBean bean = (LoansGetAccountInfoTopUpBean) topUp.getSerializableExtra("LoansGetAccountInfoTopUpBean");
		assertEquals("10001", bean.getApplyId());
		assertEquals("2", bean.getRepayType());
	}

	@Test
	public void refusalsAreToasted()
	{
		String[][] refusals = {{"0001", "已执行提前结清操作，请勿重复"}, {"0003", "状态不正常，不可进行提前结清"},
				{"0007", "最后一期不可提前结清"}, {"0008", "账户金额前后不匹配"}};
		for (String[] refusal : refusals)
		{
			answer(refusal[0]);
			assertEquals(refusal[1], AppDriver.toast());
		}
	}

	private static LoansAccountSettlementFragment answer(String code)
	{
		LoansAccountSettlementFragment fragment = new LoansAccountSettlementFragment();
		fragment.activity = Robolectric.buildActivity(Activity.class).setup().get();
		fragment.context = fragment.activity;
		fragment.applyId = "10001";
		fragment.repayType = "2";
		fragment.settlementBean = new LoansGetAccountInfoSettlementBean();
		fragment.settlementBean.setCode(code);
		fragment.handleSettlementResult();
		return fragment;
	}
}
