package com.valdafen.xloan.module.loans.fragment;

import static com.valdafen.xloan.AppDriver.*;
import static com.valdafen.xloan.module.loans.fragment.ApplyDriver.*;

import com.valdafen.xloan.R;
import com.valdafen.xloan.module.loans.activity.LoansMobilePhoneCertificationActivity;
import com.valdafen.xloan.module.loans.activity.LoansMobilePhoneCertificationAutoSMSActivity;
import com.valdafen.xloan.module.loans.activity.LoansMobilePhoneCertificationManualSMSActivity;
import com.valdafen.xloan.module.loans.activity.LoansMobilePhoneCertificationPSWActivity;
import com.valdafen.xloan.module.loans.activity.LoansOrganizingDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rule: the carrier's processCode names the next step (10002 auto SMS, 10017/10018 manual SMS, 10022 query password). */
@RunWith(RobolectricTestRunner.class)
public class MobileProcessCodeTest
{
	@Test
	public void processCodeRoutesToItsStep() throws Exception
	{
		click(hub(5), R.id.iv_3);
		LoansMobilePhoneCertificationActivity cert = next(LoansMobilePhoneCertificationActivity.class);
		settle();
		type(cert, R.id.etf_psw, CARRIER_PW);
		backend.flow().seedCarrier(MOBILE, CARRIER_PW, "10002");
		click(cert, R.id.tv_commit);
		next(LoansMobilePhoneCertificationAutoSMSActivity.class);
		backend.flow().seedCarrier(MOBILE, CARRIER_PW, "10018");
		click(cert, R.id.tv_commit);
		next(LoansMobilePhoneCertificationManualSMSActivity.class);
		backend.flow().seedCarrier(MOBILE, CARRIER_PW, "10022");
		click(cert, R.id.tv_commit);
		LoansMobilePhoneCertificationPSWActivity psw = next(LoansMobilePhoneCertificationPSWActivity.class);

		type(psw, R.id.etf_psw, "000000");
		click(psw, R.id.tv_ok);
		LoansMobilePhoneCertificationPSWActivity again = next(LoansMobilePhoneCertificationPSWActivity.class);
		type(again, R.id.etf_psw, backend.lastSmsCode(MOBILE, "CARRIER"));
		click(again, R.id.tv_ok);
		next(LoansOrganizingDataActivity.class);
	}
}
