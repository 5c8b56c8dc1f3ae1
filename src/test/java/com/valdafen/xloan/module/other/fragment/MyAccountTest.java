package com.valdafen.xloan.module.other.fragment;

import static org.junit.Assert.*;

import android.content.Intent;

import com.valdafen.xloan.AppDriver;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;
import com.valdafen.xloan.module.bankcard.activity.BindBankCardListActivity;
import com.valdafen.xloan.module.myaccountinfo.activity.AboutVersionActivity;
import com.valdafen.xloan.module.myloans.activity.MyLoansListActivity;
import com.valdafen.xloan.module.transactionrecord.activity.TransactionRecordsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account tab of a logged-in user: the greeting with the account, the avatar, and the entries opening their screens. */
@RunWith(RobolectricTestRunner.class)
public class MyAccountTest
{
	@Test
	public void greetsAndOpensEntries() throws Exception
	{
		MainActivity main = AppDriver.launch();
		AppDriver.backend.seedUser("13800138000", "abc12345");
		AppDriver.logIn("13800138000", "abc12345");
		AppDriver.tab(main, MainActivity.TAB_ACCOUNT);
		AppDriver.waitUntil(() -> AppDriver.texts(main).contains("13800138000，您好"));
		assertFalse(main.findViewById(R.id.tv_userlogin).isShown());
		assertTrue(main.findViewById(R.id.iv_usericon).isShown());

		open(main, R.id.fl_myloan, MyLoansListActivity.class);
		assertEquals(6, open(main, R.id.fl_b_card, BindBankCardListActivity.class).getIntExtra("BIND_KEY_FLAG", 0));
		open(main, R.id.fl_mytransactionrecord, TransactionRecordsActivity.class);
		open(main, R.id.fl_aboutversion, AboutVersionActivity.class);
		AppDriver.tap(main, R.id.fl_askserver);
		AppDriver.confirmDialog();
		Intent dial = AppDriver.started();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:400-000-0000", dial.getDataString());
	}

	/** Clicks an entry; the app must start the screen. */
	private static Intent open(MainActivity main, int entry, Class<?> screen) throws Exception
	{
		AppDriver.tap(main, entry);
		Intent started = AppDriver.started();
		assertEquals(screen.getName(), started.getComponent().getClassName());
		return started;
	}
}
