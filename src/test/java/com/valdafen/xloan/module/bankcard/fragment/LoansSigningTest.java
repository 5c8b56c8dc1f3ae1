package com.valdafen.xloan.module.bankcard.fragment;

import static com.valdafen.xloan.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.valdafen.xloan.LoanSeeds;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.MyLoansListItemBean;
import com.valdafen.xloan.module.bankcard.activity.LoansSigningActivity;
import com.valdafen.xloan.module.bankcard.activity.LoansSigningSuccessActivity;
import com.valdafen.xloan.module.myloans.activity.MyLoansProcessActivity;
import com.valdafen.xloan.module.other.activity.WebPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: a confirmed loan is signed on the e-sign page, which sends the app to the signing success page. */
@RunWith(RobolectricTestRunner.class)
public class LoansSigningTest
{
	@Test
	public void signsOnTheESignPage() throws Exception
	{
		MainActivity main = launch();
		backend.seedUser(BankDriver.MOBILE, BankDriver.PASSWORD);
		logIn(BankDriver.MOBILE, BankDriver.PASSWORD);
		String applyId = LoanSeeds.approved(BankDriver.MOBILE, "0", "10000", "12");
		LoanSeeds.confirmed(BankDriver.MOBILE, applyId, "10000", "12");
		// what the loan progress screen's "立即签约" does
		LoansSigningActivity signing = BankDriver.fromMyLoans(main, applyId, 3, LoansSigningActivity.class);
		assertTrue(texts(signing).contains("招商银行\n**** **** **** 0001"));
		click(signing, R.id.tv_signing);

		WebPageActivity page = next(WebPageActivity.class);
		WebView web = (WebView) page.findViewById(R.id.webView_content);
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("applyId=" + applyId));
		// the e-sign page: the user signs (its notice to the backend), then it goes to its success address
		backend.flow().signByH5(applyId);
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, backend.baseUrl() + "/sign-success");
		click(next(LoansSigningSuccessActivity.class), R.id.btn_my_loans);
		MyLoansProcessActivity process = next(MyLoansProcessActivity.class);
		assertEquals(applyId, ((MyLoansListItemBean) process.getIntent().getSerializableExtra("MyLoansListItemBean")).getApplyId());
	}
}
