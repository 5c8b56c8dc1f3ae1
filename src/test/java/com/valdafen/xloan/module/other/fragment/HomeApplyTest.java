package com.valdafen.xloan.module.other.fragment;

import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.valdafen.xloan.AppDriver;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansSaveReserveBean;
import com.valdafen.xloan.module.loans.activity.LoansOrganizingDataActivity;
import com.valdafen.xloan.module.loans.activity.SimpleLoansActivity;
import com.valdafen.xloan.module.users.activity.LoginActivity;
import com.valdafen.xloan.widget.banner.LoopPagerAdapter;
import com.valdafen.xloan.widget.banner.RollPagerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home: notices and the backend's main page shown (its two banners in the carousel), the monthly range from amount and term, and "申请借款" routed by loan type, logged out and in. */
@RunWith(RobolectricTestRunner.class)
public class HomeApplyTest
{
	@Test
	public void rangeAndApplyRoutes() throws Exception
	{
		MainActivity main = AppDriver.launch();
		String texts = AppDriver.texts(main);
		assertTrue(texts.contains("用户138****6621成功借款20000元"));
		assertTrue(texts.contains("信用卡贷"));
		assertEquals(View.GONE, main.findViewById(R.id.iv_rollview).getVisibility()); // two banners: the carousel instead
		RollPagerView banners = (RollPagerView) main.findViewById(R.id.vf_banner);
		assertTrue(banners.isShown());
		assertEquals(2, ((LoopPagerAdapter) ((ViewPager) banners.getChildAt(0)).getAdapter()).getRealCount());
		assertEquals(View.INVISIBLE, main.findViewById(R.id.tv_loanstatus).getVisibility());

		Intent login = apply(main, "10000", R.id.rb_12);
		assertEquals("920.66~950.66元", ((TextView) main.findViewById(R.id.tv_monthly_repayment)).getText().toString()); // 0.5% a month, fee 0.6%~0.9%
		assertRoute(login, LoginActivity.class, 4, null);
		AppDriver.click(main, R.id.ib_left);
		assertTrue(AppDriver.texts(main).contains("公积金贷"));
		assertRoute(apply(main, "20000", R.id.rb_24), LoginActivity.class, 3, null);
		AppDriver.click(main, R.id.ib_left);
		assertRoute(apply(main, "30000", R.id.rb_12), SimpleLoansActivity.class, 0, null);

		AppDriver.backend.seedUser("13800138000", "abc12345");
		AppDriver.logIn("13800138000", "abc12345");
		assertRoute(apply(main, "30000", R.id.rb_12), SimpleLoansActivity.class, 0, null);
		AppDriver.click(main, R.id.ib_left);
		assertRoute(apply(main, "10000", R.id.rb_12), LoansOrganizingDataActivity.class, 0, "0");
		AppDriver.click(main, R.id.ib_left);
		assertRoute(apply(main, "20000", R.id.rb_24), LoansOrganizingDataActivity.class, 0, "1");
	}

	/** Types the amount, picks the term and applies; returns the screen the app starts. */
	private static Intent apply(MainActivity main, String amount, int term) throws Exception
	{
		AppDriver.type(main, R.id.et_apply_loan_amount, amount);
		main.findViewById(term).performClick();
		AppDriver.tap(main, R.id.btn_request_load);
		return AppDriver.started();
	}

	private static void assertRoute(Intent started, Class<?> screen, int where, String loansFlag)
	{
		assertEquals(screen.getName(), started.getComponent().getClassName());
		assertEquals(where, started.getIntExtra("where", 0));
		if (loansFlag != null)
		{
			assertEquals(loansFlag, ((LoansSaveReserveBean) started.getSerializableExtra("LoansSaveReserveBean")).getLoansFlag());
		}
	}
}
