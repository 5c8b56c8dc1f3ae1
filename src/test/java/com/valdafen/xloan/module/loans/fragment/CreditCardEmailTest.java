package com.valdafen.xloan.module.loans.fragment;

import static com.valdafen.xloan.AppDriver.*;
import static com.valdafen.xloan.module.loans.fragment.ApplyDriver.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.widget.EditText;

import com.valdafen.xloan.R;
import com.valdafen.xloan.module.loans.activity.LoansCreditCardCertificationActivity;
import com.valdafen.xloan.module.loans.activity.LoansCreditCardCertificationEmailActivity;
import com.valdafen.xloan.module.loans.activity.LoansOrganizingDataActivity;

import mymoneysms.com.smsdatasdk.qqmail.MailLoginHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job: credit card certification from the hub: the bank list, then a QQ mailbox asking its independent password. */
@RunWith(RobolectricTestRunner.class)
public class CreditCardEmailTest
{
	@Test
	public void qqMailboxCertifiesCreditCard() throws Exception
	{
		LoansOrganizingDataActivity hub = hub(6);
		backend.flow().seedMailbox("zhang@qq.com", "mail123", false);
		MailLoginHelper.setIndependentPassword("zhang@qq.com", "indep1");
		click(hub, R.id.iv_4_credit_card);
		LoansCreditCardCertificationActivity list = next(LoansCreditCardCertificationActivity.class);
		waitUntil(() -> texts(list).contains("招商银行"));
		click(list, R.id.ll_email);
		LoansCreditCardCertificationEmailActivity email = next(LoansCreditCardCertificationEmailActivity.class);
		click(email, R.id.tv_commit);
		assertEquals("请输入邮箱账号", toast());
		type(email, R.id.etf_email, "zhang@qq.com");
		type(email, R.id.etf_psw, "mail123");
		click(email, R.id.tv_commit);
		waitUntil(() -> ShadowDialog.getLatestDialog() != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.et_psw)).setText("indep1");
		assertTrue(dialog.findViewById(R.id.tv_ok).performClick());
		waitUntil(() -> email.findViewById(R.id.tv_finish) != null);
		click(email, R.id.tv_finish);
		assertEquals("您已完成信用卡认证", backOnHub(R.id.iv_4_credit_card));
	}
}
