package com.valdafen.xloan.module.loans.fragment;

import static com.valdafen.xloan.AppDriver.*;
import static com.valdafen.xloan.module.loans.fragment.ApplyDriver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.valdafen.xloan.R;
import com.valdafen.xloan.module.loans.activity.LoansCreditCardCertificationActivity;
import com.valdafen.xloan.module.loans.activity.LoansCreditCardCertificationNetBankActivity;
import com.valdafen.xloan.module.loans.activity.LoansCreditCardCertificationNetBankAutoSMSActivity;
import com.valdafen.xloan.module.loans.activity.LoansCreditCardCertificationNetBankCodeActivity;
import com.valdafen.xloan.module.loans.activity.LoansCreditCardCertificationNetBankPswActivity;
import com.valdafen.xloan.module.loans.activity.LoansFailureActivity;
import com.valdafen.xloan.module.loans.activity.LoansOrganizingDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rule: the net-bank login polls its status and the code names the next screen (00 psw, 01 code, 02 SMS, -1 failure, 1 toast). */
@RunWith(RobolectricTestRunner.class)
public class NetBankCodeTest
{
	static final String ID = "110105199003071239";

	@Test
	public void loginCodeRoutesToItsScreen() throws Exception
	{
		LoansOrganizingDataActivity hub = hub(6);
		post("/account/validateRealName", "{realName:'张三',idCard:'" + ID + "'}");
		backend.flow().seedNetBank("card00", "pw", ID, "00");
		backend.flow().seedNetBank("card01", "pw", ID, "01");
		backend.flow().seedNetBank("card02", "pw", ID, "02");
		backend.flow().seedNetBank("other", "pw", "110105198501014566", "");
		click(hub, R.id.iv_4_credit_card);
		LoansCreditCardCertificationActivity list = next(LoansCreditCardCertificationActivity.class);
		waitUntil(() -> texts(list).contains("招商银行"));
		click(list, R.id.ll_all);
		LoansCreditCardCertificationNetBankActivity bank = next(LoansCreditCardCertificationNetBankActivity.class);
		settle();

		netBankLogIn(bank, "card00", "wrong");
		waitUntil(() -> "账号或密码错误".equals(toast()));
		netBankLogIn(bank, "card00", "pw");
		next(LoansCreditCardCertificationNetBankPswActivity.class);
		netBankLogIn(bank, "card02", "pw");
		next(LoansCreditCardCertificationNetBankAutoSMSActivity.class);
		netBankLogIn(bank, "other", "pw");
		next(LoansFailureActivity.class);
		netBankLogIn(bank, "card01", "pw");
		LoansCreditCardCertificationNetBankCodeActivity code = next(LoansCreditCardCertificationNetBankCodeActivity.class);
		type(code, R.id.etf_code, backend.lastSmsCode("card01", "NETBANK"));
		click(code, R.id.tv_ok);
		next(LoansOrganizingDataActivity.class);
	}

	/** Types account and password into the login tab's inputs and logs in. */
	static void netBankLogIn(Activity bank, String account, String password)
	{
		ViewGroup inputs = (ViewGroup) bank.findViewById(R.id.list_view);
		((EditText) inputs.getChildAt(0).findViewById(R.id.etf_account)).setText(account);
		((EditText) inputs.getChildAt(1).findViewById(R.id.etf_account)).setText(password);
		assertTrue(inputs.getChildAt(2).findViewById(R.id.tv_commit).performClick());
	}
}
