package com.valdafen.xloan.module.loans.fragment;

import static com.valdafen.xloan.AppDriver.*;
import static com.valdafen.xloan.module.loans.LoanSteps.*;
import static org.junit.Assert.*;

import com.valdafen.xloan.R;
import com.valdafen.xloan.module.loans.activity.LoansFillInfoActivity;
import com.valdafen.xloan.module.loans.activity.LoansOrganizingDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: fill in info from the hub, four steps each saved; an empty address is refused; back on the hub the step is done. */
@RunWith(RobolectricTestRunner.class)
public class FillInfoTest
{
	@Test
	public void fillsFourStepsAndReturnsToHub() throws Exception
	{
		click(hub(1, 0), R.id.iv_2);
		final LoansFillInfoActivity fill = next(LoansFillInfoActivity.class);
		settle();
		tap(fill, R.id.ll_marriage);
		pick("未婚");
		tap(fill, R.id.ll_education);
		pick("本科");
		tap(fill, R.id.ll_income);
		pick("5000-10000");
		tap(fill, R.id.ll_money);
		pick("无房无车");
		tap(fill, R.id.tv_save_1);
		waitUntil(() -> shown(fill, R.id.ll_addr));

		tap(fill, R.id.tv_save_2);
		assertEquals("请选择省份", toast());
		tap(fill, R.id.ll_state);
		pick("北京市");
		tap(fill, R.id.ll_city);
		pick("北京市");
		tap(fill, R.id.ll_area);
		pick("朝阳区");
		type(fill, R.id.etf_addr, "建国路1号");
		tap(fill, R.id.tv_save_2);
		waitUntil(() -> shown(fill, R.id.ll_work_info));

		tap(fill, R.id.ll_company_industry);
		pick("IT/互联网");
		type(fill, R.id.etf_company, "某公司");
		tap(fill, R.id.ll_company_nature);
		pick("民营企业");
		type(fill, R.id.etf_company_phone, "010-12345678");
		tap(fill, R.id.ll_work_Age);
		pick("1-3年");
		tap(fill, R.id.tv_save_3);
		waitUntil(() -> shown(fill, R.id.ll_linkman));

		type(fill, R.id.etf_name, "李四");
		type(fill, R.id.etf_number, "13900139000");
		tap(fill, R.id.ll_relation);
		pick("父母");
		tap(fill, R.id.tv_commit);
		LoansOrganizingDataActivity hub = next(LoansOrganizingDataActivity.class);
		waitUntil(() -> hub.findViewById(R.id.iv_2) != null);
		settle();
		click(hub, R.id.iv_2);
		assertEquals("您已完成信息认证", toast());
	}
}
