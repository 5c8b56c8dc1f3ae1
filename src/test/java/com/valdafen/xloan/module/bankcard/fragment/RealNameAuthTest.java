package com.valdafen.xloan.module.bankcard.fragment;

import static com.valdafen.xloan.AppDriver.*;
import static org.junit.Assert.*;

import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;
import com.valdafen.xloan.module.bankcard.activity.BindBankCardActivity;
import com.valdafen.xloan.module.bankcard.activity.BindBankCardEmptyActivity;
import com.valdafen.xloan.module.bankcard.activity.BindBankCardListActivity;
import com.valdafen.xloan.module.bankcard.activity.RealNameAuthActivity;
import com.valdafen.xloan.module.bankcard.activity.RealNameAuthSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: a user without a card adds one from the account tab and is first sent to real-name authentication. */
@RunWith(RobolectricTestRunner.class)
public class RealNameAuthTest
{
	@Test
	public void realNameLeadsToTheSuccessPageAndOnToBinding() throws Exception
	{
		MainActivity main = launch();
		backend.seedUser(BankDriver.MOBILE, BankDriver.PASSWORD);
		logIn(BankDriver.MOBILE, BankDriver.PASSWORD);
		BindBankCardListActivity list = BankDriver.myCards(main);
		assertFalse(texts(list).contains("可绑定多张银行卡"));
		click(list, R.id.rl_add_bind_bank_card);
		next(BindBankCardEmptyActivity.class);
		RealNameAuthActivity auth = next(RealNameAuthActivity.class);
		type(auth, R.id.etf_name, "张三");
		type(auth, R.id.etf_id, "11010519491231002X");
		click(auth, R.id.btn_next);
		RealNameAuthSuccessActivity success = next(RealNameAuthSuccessActivity.class);
		assertTrue(auth.isFinishing());
		click(success, R.id.btn_bind);
		next(BindBankCardActivity.class);
	}
}
