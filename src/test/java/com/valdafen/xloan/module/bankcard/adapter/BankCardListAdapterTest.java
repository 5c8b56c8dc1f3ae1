package com.valdafen.xloan.module.bankcard.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansBindBankCardBean;
import com.valdafen.xloan.module.bankcard.activity.BindBankCardInfoActivity;
import com.valdafen.xloan.module.bankcard.fragment.BindBankCardListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The card list: the "add card" entry, then the cards in the order the backend lists them (the main card first, flagged); a reused row shows its new card. */
@RunWith(RobolectricTestRunner.class)
public class BankCardListAdapterTest
{
	@Test
	public void addEntryThenCardsInOrderWithTheMainFlagged()
	{
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		BindBankCardListFragment fragment = new BindBankCardListFragment();
		activity.getSupportFragmentManager().beginTransaction().add(fragment, "list").commitNow();
		BankCardListAdapter adapter = new BankCardListAdapter(activity, fragment, 6, null);
		adapter.setBankCards(Arrays.asList(card("招商银行", "6225880000000001", "1"), card("中国工商银行", "6222020000000002", "0")));
		FrameLayout parent = new FrameLayout(activity);

		assertEquals(3, adapter.getCount());
		assertEquals(View.VISIBLE, adapter.getView(0, null, parent).findViewById(R.id.tv_desc).getVisibility());
		View main = adapter.getView(1, null, parent), other = adapter.getView(2, null, parent);
		assertEquals("招商银行", ((TextView) main.findViewById(R.id.tv_bank_name)).getText().toString());
		assertEquals("**** **** **** 0001", ((TextView) main.findViewById(R.id.tv_bank_card_no)).getText().toString());
		assertEquals(View.VISIBLE, main.findViewById(R.id.iv_main_card_flag).getVisibility());
		assertEquals("中国工商银行", ((TextView) other.findViewById(R.id.tv_bank_name)).getText().toString());
		assertEquals(View.GONE, other.findViewById(R.id.iv_main_card_flag).getVisibility());

		other.findViewById(R.id.rl_item).performClick();
		Intent info = shadowOf(activity).getNextStartedActivity();
		assertEquals(BindBankCardInfoActivity.class.getName(), info.getComponent().getClassName());
		assertEquals("6222020000000002", ((LoansBindBankCardBean) info.getSerializableExtra(BindBankCardListFragment.BEAN_KEY)).getCardNo());

		// the main card's row, scrolled out and reused for the other card, shows and opens that card
		View reused = adapter.getView(2, main, parent);
		assertEquals("中国工商银行", ((TextView) reused.findViewById(R.id.tv_bank_name)).getText().toString());
		assertEquals(View.GONE, reused.findViewById(R.id.iv_main_card_flag).getVisibility());
		reused.findViewById(R.id.rl_item).performClick();
		info = shadowOf(activity).getNextStartedActivity();
		assertEquals("6222020000000002", ((LoansBindBankCardBean) info.getSerializableExtra(BindBankCardListFragment.BEAN_KEY)).getCardNo());
	}

	private static LoansBindBankCardBean card(String bank, String cardNo, String isMain)
	{
		LoansBindBankCardBean card = new LoansBindBankCardBean();
		card.setBankName(bank);
		card.setCardNo(cardNo);
		card.setIsMain(isMain);
		return card;
	}
}
