package com.valdafen.xloan.module.transactionrecord.activity;

import static org.junit.Assert.*;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valdafen.xloan.AppDriver;
import com.valdafen.xloan.LoanSeeds;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;
import com.valdafen.xloan.module.transactionrecord.fragment.TransactionAllFragment;
import com.valdafen.xloan.module.transactionrecord.fragment.TransactionIncomeFragment;
import com.valdafen.xloan.module.transactionrecord.fragment.TransactionPayedFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Transaction records from the account tab: the fund flow of a repaying loan, all of it, the income and the payments on their tabs. */
@RunWith(RobolectricTestRunner.class)
public class TransactionRecordsTest
{
	@Test
	public void allIncomeAndPayedTabs() throws Exception
	{
		MainActivity main = AppDriver.launch();
		AppDriver.backend.seedUser("13800138000", "abc12345");
		AppDriver.logIn("13800138000", "abc12345");
		LoanSeeds.repaid("13800138000"); // paid out to the card, topped up, first period repaid
		AppDriver.tab(main, MainActivity.TAB_ACCOUNT);
		AppDriver.click(main, R.id.fl_mytransactionrecord);
		TransactionRecordsActivity records = AppDriver.next(TransactionRecordsActivity.class);
		TabLayout tabs = (TabLayout) records.findViewById(R.id.tabs);

		AppDriver.waitUntil(() -> entries(records, TransactionAllFragment.class).size() == 3);
		assertEquals(Arrays.asList("第1期还款", "账户充值", "借款放款至招商银行"), entries(records, TransactionAllFragment.class));
		tabs.getTabAt(1).select();
		AppDriver.waitUntil(() -> entries(records, TransactionIncomeFragment.class).size() == 2);
		assertEquals(Arrays.asList("账户充值", "借款放款至招商银行"), entries(records, TransactionIncomeFragment.class));
		tabs.getTabAt(2).select();
		AppDriver.waitUntil(() -> entries(records, TransactionPayedFragment.class).size() == 1);
		assertEquals(Arrays.asList("第1期还款"), entries(records, TransactionPayedFragment.class));
	}

	/** The descriptions of the entries the tab's list shows. */
	private static List<String> entries(TransactionRecordsActivity records, Class<? extends Fragment> tab)
	{
		List<String> out = new ArrayList<>();
		for (Fragment fragment : records.getSupportFragmentManager().getFragments())
		{
			if (tab.isInstance(fragment) && fragment.getView() != null)
			{
				RecyclerView list = (RecyclerView) fragment.getView().findViewById(R.id.rv_trasactionrecords);
				for (int i = 0; i < list.getChildCount(); i++)
				{
					TextView desc = (TextView) list.getChildAt(i).findViewById(R.id.tv_detail_type);
					if (desc != null && list.isShown())
					{
						out.add(desc.getText().toString());
					}
				}
			}
		}
		return out;
	}
}
