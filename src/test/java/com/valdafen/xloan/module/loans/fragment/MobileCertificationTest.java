package com.valdafen.xloan.module.loans.fragment;

import static com.valdafen.xloan.AppDriver.*;
import static com.valdafen.xloan.module.loans.fragment.ApplyDriver.*;
import static org.junit.Assert.*;

import com.valdafen.xloan.R;
import com.valdafen.xloan.module.loans.activity.LoansMobilePhoneCertificationActivity;
import com.valdafen.xloan.module.loans.activity.LoansOrganizingDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: mobile operator certification from the hub with the service password; an empty password is refused. */
@RunWith(RobolectricTestRunner.class)
public class MobileCertificationTest
{
	@Test
	public void servicePasswordCertifiesCarrier() throws Exception
	{
		LoansOrganizingDataActivity hub = hub(5);
		backend.flow().seedCarrier(MOBILE, CARRIER_PW, "");
		click(hub, R.id.iv_3);
		LoansMobilePhoneCertificationActivity cert = next(LoansMobilePhoneCertificationActivity.class);
		settle();
		click(cert, R.id.tv_commit);
		assertEquals("请输入服务密码", toast());
		type(cert, R.id.etf_psw, CARRIER_PW);
		click(cert, R.id.tv_commit);
		assertEquals("您已完成运营商认证", backOnHub(R.id.iv_3));
	}
}
