package com.valdafen.xloan.module.loans.fragment;

import static com.valdafen.xloan.AppDriver.*;
import static com.valdafen.xloan.module.loans.fragment.ApplyDriver.*;

import com.valdafen.xloan.R;
import com.valdafen.xloan.module.loans.activity.LoansFailureActivity;
import com.valdafen.xloan.module.loans.activity.LoansIDCertificationActivity;
import com.valdafen.xloan.module.loans.activity.LoansInfoNotCompleteActivity;
import com.valdafen.xloan.module.loans.activity.LoansOrganizingDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ID details that differ from the real-name record are refused (status "4"): the failure page; a new apply then routes on loansType "8". */
@RunWith(RobolectricTestRunner.class)
public class IdRejectionTest
{
	@Test
	public void otherNameIsRejectedAndApplicationReturned() throws Exception
	{
		LoansOrganizingDataActivity hub = hub(0);
		backend.flow().seedRealName(MOBILE, "张三", "11010219900307123X");
		click(hub, R.id.iv_1);
		LoansIDCertificationActivity page = ocrResult(next(LoansIDCertificationActivity.class), "张三", "11010219900307123X");
		type(page, R.id.etf_name, "李四");
		tap(page, R.id.tv_commit);
		next(LoansFailureActivity.class);

		click(main, R.id.btn_request_load);
		next(LoansOrganizingDataActivity.class);
		next(LoansInfoNotCompleteActivity.class);
	}
}
