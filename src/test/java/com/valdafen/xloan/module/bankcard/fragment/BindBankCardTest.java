package com.valdafen.xloan.module.bankcard.fragment;

import static com.valdafen.xloan.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;
import com.valdafen.xloan.module.bankcard.activity.BindBankCardActivity;
import com.valdafen.xloan.module.bankcard.activity.BindBankCardEmptyActivity;
import com.valdafen.xloan.module.bankcard.activity.BindBankCardInfoActivity;
import com.valdafen.xloan.module.bankcard.activity.BindBankCardListActivity;
import com.valdafen.xloan.module.bankcard.activity.BindBankCardSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2: a verified user binds a card from the account tab by its number (bank found from it), province, city and an SMS code; the card list shown again reloads. */
@RunWith(RobolectricTestRunner.class)
public class BindBankCardTest
{
	@Test
	public void bindsACardBySmsAndListsIt() throws Exception
	{
		MainActivity main = launch();
		backend.seedUser(BankDriver.MOBILE, BankDriver.PASSWORD);
		logIn(BankDriver.MOBILE, BankDriver.PASSWORD);
		backend.flow().seedRealName(BankDriver.MOBILE, "张三", "11010519491231002X");
		BindBankCardListActivity list = BankDriver.myCards(main);
		click(list, R.id.rl_add_bind_bank_card);
		next(BindBankCardEmptyActivity.class);
		BindBankCardActivity bind = next(BindBankCardActivity.class);
		settle();

		click(bind, R.id.etf_bank_card_number);
		// Robolectric reports the focused view only when told (the device reports it itself)
		shadowOf(bind).setCurrentFocus(bind.findViewById(R.id.etf_bank_card_number));
		type(bind, R.id.etf_bank_card_number, BankDriver.CARD);
		tap(bind, R.id.tv_province);
		pick(0);
		settle();
		assertEquals("招商银行", text(bind, R.id.tv_bank_name));
		assertEquals("北京市", text(bind, R.id.tv_province));
		settle(); // the pickers open at most once a second
		tap(bind, R.id.tv_city);
		pick(0);
		assertEquals("北京市", text(bind, R.id.tv_city));

		tap(bind, R.id.tv_send);
		waitUntil(() -> text(bind, R.id.tv_send).endsWith("s"));
		assertFalse(bind.findViewById(R.id.tv_send).isEnabled());
		String code = backend.lastSmsCode(BankDriver.MOBILE, "BINDBANK");
		type(bind, R.id.etf_verification_code, code.equals("000000") ? "111111" : "000000");
		tap(bind, R.id.btn_bind_bank_card);
		waitUntil(() -> "验证码错误".equals(toast()));
		type(bind, R.id.etf_verification_code, code);
		tap(bind, R.id.btn_bind_bank_card);

		click(next(BindBankCardSuccessActivity.class), R.id.btn_finish);
		BindBankCardListActivity cards = next(BindBankCardListActivity.class);
		settle();
		assertTrue(texts(cards).contains("招商银行\n张三\n**** **** **** 0001"));
		click(cards, R.id.rl_item);
		BindBankCardInfoActivity info = next(BindBankCardInfoActivity.class);
		assertTrue(texts(info).contains("尾号0001\n招商银行\n北京市\n张三\n138****8000"));

		// the list opened before binding, shown again, reloads its cards
		backTo(list);
		settle();
		assertTrue(texts(list).contains("招商银行\n张三\n**** **** **** 0001"));
		assertFalse(((PullToRefreshListView) list.findViewById(R.id.pull_refresh_list)).isRefreshing());
	}

	private static void pick(int row)
	{
		String[] windows = WindowManagerGlobal.getInstance().getViewRootNames();
		View popup = WindowManagerGlobal.getInstance().getRootView(windows[windows.length - 1]);
		ListView options = (ListView) popup.findViewById(R.id.lv_listView);
		options.performItemClick(null, row, row);
	}
}
