package com.valdafen.xloan.module.bankcard.fragment;

import static com.valdafen.xloan.AppDriver.*;
import static org.junit.Assert.*;


import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansGetAccountInfoTopUpBean;
import com.valdafen.xloan.libsecurepay.utils.MobileSecurePayer;
import com.valdafen.xloan.module.bankcard.activity.BindBankCardEmptyActivity;
import com.valdafen.xloan.module.bankcard.activity.LoansAccountTopUpActivity;
import com.valdafen.xloan.module.bankcard.activity.LoansAccountTopUpSuccessPartAmountActivity;
import com.zenbevio.secure.ui.UiResources.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 4: the account of a repaying loan is topped up from the bound card through the pay SDK; only a paid top-up counts. */
@RunWith(RobolectricTestRunner.class)
public class LoansAccountTopUpTest
{
	@Test
	public void topsUpThroughThePaySdk() throws Exception
	{
		MainActivity main = launch();
		BankDriver.user(true);
		String applyId = BankDriver.loan(true);
		logIn(BankDriver.MOBILE, BankDriver.PASSWORD);
		// what the repayment schedule's "充值" does
		LoansGetAccountInfoTopUpBean bean = new LoansGetAccountInfoTopUpBean();
		bean.setApplyId(applyId);
		ActivityNavigator.startBindBankCardEmptyFromContext(main, bean, 4);
		next(BindBankCardEmptyActivity.class);
		LoansAccountTopUpActivity topUp = next(LoansAccountTopUpActivity.class);
		settle();
		String bill = BankDriver.text(topUp, R.id.tv_amount);
		assertTrue(texts(topUp).contains(bill + "\n0.00\n招商银行\n**** **** **** 0001"));

		BankDriver.tap(topUp, R.id.tv_top_up);
		assertEquals("请输入充值金额", BankDriver.toast());
		type(topUp, R.id.et_amount, "0");
		assertEquals("", BankDriver.text(topUp, R.id.et_amount));
		type(topUp, R.id.et_amount, "12.345");
		assertEquals("12.34", BankDriver.text(topUp, R.id.et_amount));

		// not paid: the whole bill is offered, the pay form closed unpaid
		type(topUp, R.id.et_amount, bill);
		pay(topUp, false);
		waitUntil(() -> "支付未完成".equals(BankDriver.toast()));
		// paid: 100, short of the bill (it would cover it, had the unpaid offer been credited)
		type(topUp, R.id.et_amount, "100");
		assertEquals("100.00", BankDriver.text(topUp, R.id.tv_balance_after));
		MobileSecurePayer.setPaid(true);
		pay(topUp, true);
		next(LoansAccountTopUpSuccessPartAmountActivity.class);
	}

	/** Submits the top-up and closes the pay form; paid: the payment gateway tells the backend first. */
	private static void pay(LoansAccountTopUpActivity topUp, boolean paid) throws Exception
	{
		BankDriver.tap(topUp, R.id.tv_top_up);
		waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(ViewIds.resId100124) != null);
		if (paid)
		{
			backend.flow().rechargePaid(BankDriver.MOBILE);
		}
		ShadowDialog.getLatestDialog().findViewById(ViewIds.resId100124).performClick();
	}
}
