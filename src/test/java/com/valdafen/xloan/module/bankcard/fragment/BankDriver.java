package com.valdafen.xloan.module.bankcard.fragment;

import android.app.Activity;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.AppDriver;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansGetAccountInfoTopUpBean;
import com.valdafen.xloan.module.bankcard.activity.BindBankCardEmptyActivity;
import com.valdafen.xloan.module.bankcard.activity.BindBankCardListActivity;

/** Bank-card tests' user and card, and the ways to the bank screens: "my bank cards", and the loan's buttons in my loans. */
final class BankDriver
{
	static final String MOBILE = "13800138000", PASSWORD = "abc12345", CARD = "6225880000000001";

	private BankDriver()
	{
	}

	/** Opens "my bank cards" from the account tab. */
	static BindBankCardListActivity myCards(MainActivity main) throws Exception
	{
		AppDriver.tab(main, MainActivity.TAB_ACCOUNT);
		AppDriver.click(main, R.id.fl_b_card);
		BindBankCardListActivity list = AppDriver.next(BindBankCardListActivity.class);
		AppDriver.settle();
		return list;
	}

	/** What a my-loans button does for the loan (flag 3 sign, 4 top up, 5 settle): the card check, then the screen it leads to, loaded. */
	static <T extends Activity> T fromMyLoans(MainActivity main, String applyId, int flag, Class<T> screen) throws Exception
	{
		LoansGetAccountInfoTopUpBean bean = new LoansGetAccountInfoTopUpBean();
		bean.setApplyId(applyId);
		ActivityNavigator.startBindBankCardEmptyFromContext(main, bean, flag);
		AppDriver.next(BindBankCardEmptyActivity.class);
		T page = AppDriver.next(screen);
		AppDriver.settle();
		return page;
	}
}
