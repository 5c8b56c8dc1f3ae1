package com.valdafen.xloan.module.bankcard.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.valdafen.xloan.AppDriver;
import com.valdafen.xloan.bean.LoansAccountTopUpBean;
import com.valdafen.xloan.module.bankcard.activity.LoansAccountSettlementSuccessFullAmountActivity;
import com.valdafen.xloan.module.bankcard.activity.LoansAccountTopUpSuccessFullAmountActivity;
import com.valdafen.xloan.module.bankcard.activity.LoansAccountTopUpSuccessPartAmountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pay SDK's answer to a top-up leads by the top-up's source and by whether it covers the bill. */
@RunWith(RobolectricTestRunner.class)
public class LoansAccountTopUpPayHandlerTest
{
	@Test
	public void paidTopUpOpensThePageOfItsSourceUnpaidToastsTheReason() throws Exception
	{
		assertEquals(LoansAccountSettlementSuccessFullAmountActivity.class.getName(), answer(5, "true", "0000"));
		assertEquals(LoansAccountTopUpSuccessFullAmountActivity.class.getName(), answer(4, "true", "0000"));
		assertEquals(LoansAccountTopUpSuccessPartAmountActivity.class.getName(), answer(5, "false", "0000"));
		assertEquals(LoansAccountTopUpSuccessPartAmountActivity.class.getName(), answer(4, "false", "0000"));
		assertNull(answer(4, "true", "1006"));
		assertEquals("支付未完成", AppDriver.toast());
	}

	/** The page the answer opens, or null. */
	private static String answer(int sourceType, String canRepayBill, String retCode)
	{
		LoansAccountTopUpFragment fragment = new LoansAccountTopUpFragment();
		fragment.activity = Robolectric.buildActivity(Activity.class).setup().get();
		fragment.sourceType = sourceType;
		fragment.topUpResultBean = new LoansAccountTopUpBean();
		fragment.topUpResultBean.setCanRepayBill(canRepayBill);
		String json = "{\"ret_code\":\"" + retCode + "\",\"ret_msg\":\"支付未完成\"}";
		new LoansAccountTopUpPayHandler(fragment).handleMessage(Message.obtain(null, 1, json));
		Intent started = shadowOf(fragment.activity).getNextStartedActivity();
		return started == null ? null : started.getComponent().getClassName();
	}
}
