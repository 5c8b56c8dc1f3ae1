package com.valdafen.xloan.module.bankcard.fragment;

import static com.valdafen.xloan.AppDriver.*;
import static org.junit.Assert.*;

import com.valdafen.xloan.LoanSeeds;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;
import com.valdafen.xloan.libsecurepay.utils.MobileSecurePayer;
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
		backend.seedUser(BankDriver.MOBILE, BankDriver.PASSWORD);
		logIn(BankDriver.MOBILE, BankDriver.PASSWORD);
		String applyId = LoanSeeds.approved(BankDriver.MOBILE, "0", "10000", "12");
		LoanSeeds.signed(BankDriver.MOBILE, applyId, "10000", "12");
		// what the repayment schedule's "充值" does
		LoansAccountTopUpActivity topUp = BankDriver.fromMyLoans(main, applyId, 4, LoansAccountTopUpActivity.class);
		String bill = text(topUp, R.id.tv_amount);
		assertTrue(texts(topUp).contains(bill + "\n0.00\n招商银行\n**** **** **** 0001"));

		tap(topUp, R.id.tv_top_up);
		assertEquals("请输入充值金额", toast());
		type(topUp, R.id.et_amount, "0");
		assertEquals("", text(topUp, R.id.et_amount));
		type(topUp, R.id.et_amount, "12.345");
		assertEquals("12.34", text(topUp, R.id.et_amount));

		// not paid: the whole bill is offered, the pay form closed unpaid
		type(topUp, R.id.et_amount, bill);
		pay(topUp, false);
		waitUntil(() -> "支付未完成".equals(toast()));
		// paid: 100, short of the bill (it would cover it, had the unpaid offer been credited)
		type(topUp, R.id.et_amount, "100");
		assertEquals("100.00", text(topUp, R.id.tv_balance_after));
		MobileSecurePayer.setPaid(true);
		pay(topUp, true);
		LoansAccountTopUpSuccessPartAmountActivity part = next(LoansAccountTopUpSuccessPartAmountActivity.class);
		// "继续充值": back on the top-up page, which shows the balance the part payment left
		click(part, R.id.tv_top_up);
		backTo(topUp);
		settle();
		assertEquals("100.00", text(topUp, R.id.tv_account_balance));
		type(topUp, R.id.et_amount, "50");
		assertEquals("150.00", text(topUp, R.id.tv_balance_after));
	}

	/** Submits the top-up and closes the pay form; paid: the payment gateway tells the backend first. */
	private static void pay(LoansAccountTopUpActivity topUp, boolean paid) throws Exception
	{
		tap(topUp, R.id.tv_top_up);
		waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(ViewIds.resId100124) != null);
		if (paid)
		{
			backend.flow().rechargePaid(BankDriver.MOBILE);
		}
		ShadowDialog.getLatestDialog().findViewById(ViewIds.resId100124).performClick();
	}
}
