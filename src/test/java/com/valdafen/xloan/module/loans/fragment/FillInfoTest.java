package com.valdafen.xloan.module.loans.fragment;

import static com.valdafen.xloan.AppDriver.*;
import static com.valdafen.xloan.module.loans.fragment.ApplyDriver.*;
import static org.junit.Assert.*;

import com.valdafen.xloan.R;
import com.valdafen.xloan.module.loans.activity.LoansFillInfoActivity;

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
		click(hub(1), R.id.iv_2);
		final LoansFillInfoActivity fill = next(LoansFillInfoActivity.class);
		settle();
		pick(fill, R.id.ll_marriage, "未婚");
		pick(fill, R.id.ll_education, "本科");
		pick(fill, R.id.ll_income, "5000-10000");
		pick(fill, R.id.ll_money, "无房无车");
		tap(fill, R.id.tv_save_1);
		waitUntil(() -> shown(fill, R.id.ll_addr));

		tap(fill, R.id.tv_save_2);
		assertEquals("请选择省份", toast());
		pick(fill, R.id.ll_state, "北京市");
		pick(fill, R.id.ll_city, "北京市");
		pick(fill, R.id.ll_area, "朝阳区");
		type(fill, R.id.etf_addr, "建国路1号");
		tap(fill, R.id.tv_save_2);
		waitUntil(() -> shown(fill, R.id.ll_work_info));

		pick(fill, R.id.ll_company_industry, "IT/互联网");
		type(fill, R.id.etf_company, "某公司");
		pick(fill, R.id.ll_company_nature, "民营企业");
		type(fill, R.id.etf_company_phone, "010-12345678");
		pick(fill, R.id.ll_work_Age, "1-3年");
		tap(fill, R.id.tv_save_3);
		waitUntil(() -> shown(fill, R.id.ll_linkman));

		type(fill, R.id.etf_name, "李四");
		type(fill, R.id.etf_number, "13900139000");
		pick(fill, R.id.ll_relation, "父母");
		tap(fill, R.id.tv_commit);
		assertEquals("您已完成信息认证", backOnHub(R.id.iv_2));
	}
}
