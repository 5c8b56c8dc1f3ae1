package com.valdafen.xloan.module.myaccountinfo.activity;

import static org.junit.Assert.*;

import com.valdafen.xloan.AppDriver;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** About, from the account tab: feedback sent to the backend is thanked for and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest
{
	@Test
	public void feedbackIsSubmitted() throws Exception
	{
		MainActivity main = AppDriver.launch();
		AppDriver.backend.seedUser("13800138000", "abc12345");
		AppDriver.logIn("13800138000", "abc12345");
		AppDriver.tab(main, MainActivity.TAB_ACCOUNT);
		AppDriver.click(main, R.id.fl_aboutversion);
		AboutVersionActivity about = AppDriver.next(AboutVersionActivity.class);

		AppDriver.type(about, R.id.et_write, "希望增加夜间模式");
		AppDriver.click(about, R.id.btn_submit);
		AppDriver.waitUntil(about::isFinishing);
		assertEquals("提交成功", AppDriver.toast());
	}
}
