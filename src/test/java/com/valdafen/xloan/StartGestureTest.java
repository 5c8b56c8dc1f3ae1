package com.valdafen.xloan;

import static org.junit.Assert.*;

import cn.com.libutils.utils.PrefsUtil;

import com.valdafen.xloan.backend.LoanBackend;
import com.valdafen.xloan.bean.UserChangeBean;
import com.valdafen.xloan.module.users.UsersDriver;
import com.valdafen.xloan.module.users.activity.RegisterSetGestureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start with a saved user who set a gesture password: the gesture unlock screen first, the main screen on the right gesture. */
@RunWith(RobolectricTestRunner.class)
public class StartGestureTest
{
	@Test
	public void savedUserUnlocksWithGestureToMainScreen() throws Exception
	{
		AppDriver.backend = LoanBackend.start();
		AppDriver.backend.seedUser("13800138000", "abc123");
		AppDriver.logIn("13800138000", "abc123");
		PrefsUtil.putString("gesturesPwd", "pass" + UserChangeBean.getUserChange().getUserID(), "01258");

		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		RegisterSetGestureActivity unlock = AppDriver.next(RegisterSetGestureActivity.class);
		assertTrue(start.isFinishing());
		UsersDriver.draw(unlock, 0, 1, 2, 4);
		assertFalse(unlock.isFinishing());
		UsersDriver.draw(unlock, 0, 1, 2, 5, 8);
		assertTrue(unlock.isFinishing());
		AppDriver.next(MainActivity.class);
	}
}
