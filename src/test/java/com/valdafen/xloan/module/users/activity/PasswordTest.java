package com.valdafen.xloan.module.users.activity;

import static org.junit.Assert.*;

import com.valdafen.xloan.AppDriver;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;
import com.valdafen.xloan.util.UserInfoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Forgot password from the login screen (SMS check, new password, logged in), then change it on the user info screen (old one checked). */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest
{
	@Test
	public void resetsForgottenPasswordThenChangesIt() throws Exception
	{
		MainActivity main = AppDriver.launch();
		AppDriver.backend.seedUser("13800138000", "abc123");
		AppDriver.tab(main, MainActivity.TAB_ACCOUNT);
		AppDriver.click(main, R.id.tv_userlogin);
		LoginActivity login = AppDriver.next(LoginActivity.class);
		AppDriver.type(login, R.id.et_mobile, "13800138000");
		AppDriver.click(login, R.id.tv_forgot_password);
		ForgotPasswordActivity forgot = AppDriver.next(ForgotPasswordActivity.class);
		AppDriver.click(forgot, R.id.btn_get_mobile_code);
		AppDriver.waitUntil(() -> AppDriver.backend.lastSmsCode("13800138000", "FORGETPASSWORD") != null);
		AppDriver.settle();
		AppDriver.type(forgot, R.id.et_mobile_code, AppDriver.backend.lastSmsCode("13800138000", "FORGETPASSWORD"));
		AppDriver.click(forgot, R.id.btn_next);
		ResetLoginPwdActivity reset = AppDriver.next(ResetLoginPwdActivity.class);
		AppDriver.type(reset, R.id.et_password, "new456");
		AppDriver.type(reset, R.id.et_password_again, "new456");
		AppDriver.click(reset, R.id.btn_reset);
		AppDriver.waitUntil(() -> reset.isFinishing());
		assertTrue(UserInfoManager.isLoggedIn());
		AppDriver.returnResult(forgot, reset);
		AppDriver.returnResult(login, forgot);
		assertTrue(login.isFinishing());

		AppDriver.backTo(main);
		AppDriver.click(main, R.id.iv_usericon);
		UserInfoActivity info = AppDriver.next(UserInfoActivity.class);
		AppDriver.click(info, R.id.rl_login_password);
		UserPasswordModifyActivity modify = AppDriver.next(UserPasswordModifyActivity.class);
		AppDriver.type(modify, R.id.et_old_password, "abc123");
		AppDriver.type(modify, R.id.et_new_password, "xyz789");
		AppDriver.type(modify, R.id.et_new_password_again, "xyz789");
		AppDriver.click(modify, R.id.btn_modify_pwd);
		AppDriver.waitUntil(() -> AppDriver.toast().equals("原密码错误"));
		AppDriver.settle();
		AppDriver.type(modify, R.id.et_old_password, "new456");
		AppDriver.click(modify, R.id.btn_modify_pwd);
		AppDriver.waitUntil(() -> modify.isFinishing());
		assertEquals("密码修改成功", AppDriver.toast());

		UserInfoManager.clearUser();
		AppDriver.logIn("13800138000", "xyz789");
	}
}
