package com.valdafen.xloan.module.bankcard.fragment;

import static com.valdafen.xloan.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansGetAccountInfoTopUpBean;
import com.valdafen.xloan.bean.MyLoansListItemBean;
import com.valdafen.xloan.module.bankcard.activity.BindBankCardEmptyActivity;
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
		BankDriver.user(true);
		String applyId = BankDriver.loan(false);
		logIn(BankDriver.MOBILE, BankDriver.PASSWORD);
		// what the loan progress screen's "立即签约" does
		LoansGetAccountInfoTopUpBean bean = new LoansGetAccountInfoTopUpBean();
		bean.setApplyId(applyId);
		ActivityNavigator.startBindBankCardEmptyFromContext(main, bean, 3);
		next(BindBankCardEmptyActivity.class);
		LoansSigningActivity signing = next(LoansSigningActivity.class);
		settle();
		assertTrue(texts(signing).contains("招商银行\n**** **** **** 0001"));
		click(signing, R.id.tv_signing);

		WebPageActivity page = next(WebPageActivity.class);
		WebView web = (WebView) page.findViewById(R.id.webView_content);
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("applyId=" + applyId));
		// the e-sign page, once signed, goes to its success address
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, backend.baseUrl() + "/sign-success");
		click(next(LoansSigningSuccessActivity.class), R.id.btn_my_loans);
		MyLoansProcessActivity process = next(MyLoansProcessActivity.class);
		assertEquals(applyId, ((MyLoansListItemBean) process.getIntent().getSerializableExtra("MyLoansListItemBean")).getApplyId());
	}
}
