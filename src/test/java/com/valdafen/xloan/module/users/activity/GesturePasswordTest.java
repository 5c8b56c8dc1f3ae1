package com.valdafen.xloan.module.users.activity;

import static org.junit.Assert.*;

import cn.com.libutils.utils.PrefsUtil;

import com.valdafen.xloan.AppDriver;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;
import com.valdafen.xloan.module.users.UsersDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The gesture password: set from the user info toggle (drawn twice), asked for on return from the background, turned off after a check. */
@RunWith(RobolectricTestRunner.class)
public class GesturePasswordTest
{
	@Test
	public void setsAsksOnReturnAndTurnsOff() throws Exception
	{
		MainActivity main = AppDriver.launch();
		String userId = AppDriver.backend.seedUser("13800138000", "abc123");
		AppDriver.logIn("13800138000", "abc123");
		AppDriver.tab(main, MainActivity.TAB_ACCOUNT);
		AppDriver.backTo(main);
		AppDriver.click(main, R.id.iv_usericon);
		UserInfoActivity info = AppDriver.next(UserInfoActivity.class);

		info.findViewById(R.id.tb_gesture).performClick();
		RegisterSetGestureActivity set = AppDriver.next(RegisterSetGestureActivity.class);
		UsersDriver.draw(set, 0, 4, 8, 5);
		UsersDriver.draw(set, 0, 4, 8, 5);
		assertTrue(set.isFinishing());
		assertEquals("0485", PrefsUtil.getAll("gesturesPwd").get("pass" + userId));

		AppDriver.leaveAndReturn(info);
		AppDriver.next(BkgActivity.class);
		RegisterSetGestureActivity unlock = AppDriver.next(RegisterSetGestureActivity.class);
		assertEquals("11", unlock.getIntent().getStringExtra("gesture"));
		UsersDriver.draw(unlock, 0, 4, 8, 5);
		assertTrue(unlock.isFinishing());

		info.findViewById(R.id.tb_gesture).performClick();
		RegisterSetGestureActivity check = AppDriver.next(RegisterSetGestureActivity.class);
		assertEquals("12", check.getIntent().getStringExtra("gesture"));
		UsersDriver.draw(check, 0, 4, 8, 5);
		assertTrue(check.isFinishing());
		assertTrue(PrefsUtil.getAll("gesturesPwd").isEmpty());
	}
}
