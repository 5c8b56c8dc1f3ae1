package com.valdafen.xloan.module.users.activity;

import static org.junit.Assert.*;

import com.valdafen.xloan.AppDriver;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;
import com.valdafen.xloan.util.UserInfoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Register from the login screen with the SMS code the backend sent; a wrong code is refused. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest
{
	@Test
	public void registersWithSmsCodeAndRefusesWrongCode() throws Exception
	{
		MainActivity main = AppDriver.launch();
		AppDriver.tab(main, MainActivity.TAB_ACCOUNT);
		AppDriver.click(main, R.id.tv_userlogin);
		LoginActivity login = AppDriver.next(LoginActivity.class);
		AppDriver.click(login, R.id.ll_register);
		RegisterActivity register = AppDriver.next(RegisterActivity.class);

		AppDriver.type(register, R.id.et_mobile, "13912345678");
		AppDriver.click(register, R.id.btn_get_mobile_code);
		AppDriver.waitUntil(() -> AppDriver.backend.lastSmsCode("13912345678", "REGISTER") != null);
		AppDriver.settle();
		String code = AppDriver.backend.lastSmsCode("13912345678", "REGISTER");
		AppDriver.type(register, R.id.et_password, "abc123");
		AppDriver.type(register, R.id.et_mobile_code, code.equals("000000") ? "111111" : "000000");
		AppDriver.click(register, R.id.btn_register);
		AppDriver.waitUntil(() -> AppDriver.toast().equals("验证码错误"));
		assertFalse(UserInfoManager.isLoggedIn());
		AppDriver.settle();

		AppDriver.type(register, R.id.et_mobile_code, code);
		AppDriver.click(register, R.id.btn_register);
		AppDriver.waitUntil(() -> register.isFinishing());
		assertTrue(UserInfoManager.isLoggedIn());
		assertEquals("13912345678", UserInfoManager.loadUser().getAccount());
		AppDriver.returnResult(login, register);
		assertTrue(login.isFinishing());
	}
}
