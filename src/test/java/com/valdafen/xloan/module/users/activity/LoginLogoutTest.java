package com.valdafen.xloan.module.users.activity;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import android.view.View;

import com.valdafen.xloan.AppDriver;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;
import com.valdafen.xloan.util.UserInfoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Log in from the account tab (Back leaves the login screen, a wrong password is refused), then log out from the user info screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginLogoutTest
{
	@Test
	public void logsInAndOut() throws Exception
	{
		MainActivity main = AppDriver.launch();
		AppDriver.backend.seedUser("13800138000", "abc123");
		AppDriver.tab(main, MainActivity.TAB_ACCOUNT);
		AppDriver.click(main, R.id.tv_userlogin);
		LoginActivity login = AppDriver.next(LoginActivity.class);
		login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(login.isFinishing());
		AppDriver.settle();

		AppDriver.click(main, R.id.tv_userlogin);
		LoginActivity login2 = AppDriver.next(LoginActivity.class);
		AppDriver.type(login2, R.id.et_mobile, "13800138000");
		AppDriver.type(login2, R.id.et_password, "abc124");
		AppDriver.click(login2, R.id.btn_login);
		AppDriver.waitUntil(() -> AppDriver.toast().equals("密码错误"));
		assertFalse(UserInfoManager.isLoggedIn());
		AppDriver.settle();
		AppDriver.type(login2, R.id.et_password, "abc123");
		AppDriver.click(login2, R.id.btn_login);
		AppDriver.waitUntil(() -> UserInfoManager.isLoggedIn());
		assertTrue(login2.isFinishing());

		AppDriver.backTo(main);
		assertEquals(View.VISIBLE, main.findViewById(R.id.iv_usericon).getVisibility());
		AppDriver.click(main, R.id.iv_usericon);
		UserInfoActivity info = AppDriver.next(UserInfoActivity.class);
		AppDriver.click(info, R.id.btn_logout);
		AppDriver.confirmDialog();
		AppDriver.waitUntil(() -> info.isFinishing());
		assertFalse(UserInfoManager.isLoggedIn());
		assertNull(UserInfoManager.loadUser());
		AppDriver.returnResult(main, info);
		assertEquals(View.VISIBLE, main.findViewById(R.id.tv_userlogin).getVisibility());
	}
}
