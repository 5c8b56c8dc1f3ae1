package com.valdafen.xloan.module.bankcard.fragment;

import static com.valdafen.xloan.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.widget.TextView;

import com.valdafen.xloan.LoanSeeds;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;
import com.valdafen.xloan.libsecurepay.utils.MobileSecurePayer;
import com.valdafen.xloan.module.bankcard.activity.LoansAccountSettlementActivity;
import com.valdafen.xloan.module.bankcard.activity.LoansAccountSettlementSuccessFullAmountActivity;
import com.valdafen.xloan.module.bankcard.activity.LoansAccountTopUpActivity;
import com.zenbevio.secure.ui.UiResources.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 5: a repaying loan is paid off early; the balance is short, so the app tops it up with the settlement amount, which settles it. */
@RunWith(RobolectricTestRunner.class)
public class LoansAccountSettlementTest
{
	@Test
	public void topsUpToSettle() throws Exception
	{
		MainActivity main = launch();
		backend.seedUser(BankDriver.MOBILE, BankDriver.PASSWORD);
		logIn(BankDriver.MOBILE, BankDriver.PASSWORD);
		String applyId = LoanSeeds.approved(BankDriver.MOBILE, "0", "10000", "12");
		LoanSeeds.signed(BankDriver.MOBILE, applyId, "10000", "12");
		// what the repayment schedule's "提前结清" does
		LoansAccountSettlementActivity settlement = BankDriver.fromMyLoans(main, applyId, 5, LoansAccountSettlementActivity.class);
		String amount = text(settlement, R.id.tv_amount);
		assertEquals("0.00", text(settlement, R.id.tv_account_balance));
		assertTrue(settlement.findViewById(R.id.tv_top_up).isEnabled());

		click(settlement, R.id.tv_settlement);
		waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.alert_message) != null);
		Dialog alert = ShadowDialog.getLatestDialog();
		assertEquals("您的余额不足，请充值后再进行结清操作。", ((TextView) alert.findViewById(R.id.alert_message)).getText().toString());
		alert.findViewById(R.id.alert_confirm).performClick();
		LoansAccountTopUpActivity topUp = next(LoansAccountTopUpActivity.class);
		settle();
		assertEquals(amount, text(topUp, R.id.tv_amount));
		type(topUp, R.id.et_amount, amount);
		MobileSecurePayer.setPaid(true);
		tap(topUp, R.id.tv_top_up);
		waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(ViewIds.resId100124) != null);
		backend.flow().rechargePaid(BankDriver.MOBILE); // the payment gateway's notice
		ShadowDialog.getLatestDialog().findViewById(ViewIds.resId100124).performClick();
		click(next(LoansAccountSettlementSuccessFullAmountActivity.class), R.id.tv_settlement);

		tap(settlement, R.id.tv_settlement);
		waitUntil(() -> "已执行提前结清操作，请勿重复".equals(toast()));
	}
}
