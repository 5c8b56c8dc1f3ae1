package com.valdafen.xloan.module.loans.fragment;

import static com.valdafen.xloan.AppDriver.*;
import static com.valdafen.xloan.module.loans.fragment.ApplyDriver.*;
import static org.junit.Assert.*;

import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;
import com.valdafen.xloan.module.loans.activity.SimpleLoansActivity;
import com.valdafen.xloan.module.loans.activity.SimpleLoansSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: the pure-credit loan from the home screen's apply button: the form with its pickers, a refused gap, the success page. */
@RunWith(RobolectricTestRunner.class)
public class SimpleLoansTest
{
	@Test
	public void appliesForPureCreditLoan() throws Exception
	{
		MainActivity main = launch();
		backend.seedUser("13800138000", "abc123");
		logIn("13800138000", "abc123");
		click(main, R.id.ib_right); // 信用卡 -> 纯信用
		type(main, R.id.et_apply_loan_amount, "300000"); // above the other products' 100000
		main.findViewById(R.id.rb_24).performClick(); // 36期 on this product
		assertEquals("36期", text(main, R.id.rb_24));
		click(main, R.id.btn_request_load);
		SimpleLoansActivity form = next(SimpleLoansActivity.class);
		settle();

		type(form, R.id.etf_name, "张三");
		pick(form, R.id.ll_marriage, "未婚");
		pick(form, R.id.ll_education, "本科");
		pick(form, R.id.ll_income, "5000-10000");
		pick(form, R.id.ll_money, "无房无车");
		pick(form, R.id.ll_state, "广东省");
		pick(form, R.id.ll_city, "深圳市");
		pick(form, R.id.ll_state, "北京市"); // one city: the second one chosen before is not there
		tap(form, R.id.ll_area);
		assertEquals("请选择城市", toast());
		pick(form, R.id.ll_city, "北京市");
		pick(form, R.id.ll_area, "西城区");
		tap(form, R.id.tv_commit);
		assertEquals("请选择地址", toast());

		type(form, R.id.etf_addr, "长安街1号");
		tap(form, R.id.tv_commit);
		click(next(SimpleLoansSuccessActivity.class), R.id.tv_commit);
		next(MainActivity.class);
	}
}
