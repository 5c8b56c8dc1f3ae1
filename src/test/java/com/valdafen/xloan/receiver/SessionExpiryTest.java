package com.valdafen.xloan.receiver;

import static org.junit.Assert.*;

import com.valdafen.xloan.AppDriver;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.module.users.activity.LoginActivity;
import com.valdafen.xloan.util.UserInfoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A session the backend no longer knows: the next request is answered "5000", the user is cleared and the login screen asks again (where 7). */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest
{
	@Test
	public void unknownTokenShowsLogin() throws Exception
	{
		MainActivity main = AppDriver.launch();
		AppDriver.backend.seedUser("13800138000", "abc12345");
		AppDriver.logIn("13800138000", "abc12345");
		AppDriver.post("/user/logout", "{}"); // the session ends on the server's side

		AppDriver.tab(main, MainActivity.TAB_ACCOUNT);
		LoginActivity login = AppDriver.next(LoginActivity.class);
		assertEquals(7, login.getIntent().getIntExtra("where", 0));
		assertFalse(UserInfoManager.isLoggedIn());
		assertNull(UserInfoManager.loadUser());
		assertEquals("登录已失效，请重新登录", AppDriver.toast());
	}
}
