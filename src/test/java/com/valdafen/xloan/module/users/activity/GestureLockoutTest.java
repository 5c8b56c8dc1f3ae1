package com.valdafen.xloan.module.users.activity;

import static org.junit.Assert.*;

import android.widget.TextView;

import cn.com.libutils.utils.PrefsUtil;

import com.valdafen.xloan.AppDriver;
import com.valdafen.xloan.R;
import com.valdafen.xloan.StartActivity;
import com.valdafen.xloan.backend.LoanBackend;
import com.valdafen.xloan.bean.UserChangeBean;
import com.valdafen.xloan.module.users.UsersDriver;
import com.valdafen.xloan.util.UserInfoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The gesture unlock allows five wrong tries: the fifth locks the user out (cleared) to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class GestureLockoutTest
{
	@Test
	public void fiveWrongGesturesLockOut() throws Exception
	{
		AppDriver.backend = LoanBackend.start();
		AppDriver.backend.seedUser("13800138000", "abc123");
		AppDriver.logIn("13800138000", "abc123");
		PrefsUtil.putString("gesturesPwd", "pass" + UserChangeBean.getUserChange().getUserID(), "01258");
		Robolectric.buildActivity(StartActivity.class).setup();
		RegisterSetGestureActivity unlock = AppDriver.next(RegisterSetGestureActivity.class);
		TextView info = (TextView) unlock.findViewById(R.id.show_set_info);

		for (int left = 4; left > 0; left--)
		{
			UsersDriver.draw(unlock, 0, 1, 2, 4);
			assertEquals("密码错误，还可以再输入" + left + "次", info.getText().toString());
		}
		assertTrue(UserInfoManager.isLoggedIn());
		UsersDriver.draw(unlock, 0, 1, 2, 4);
		AppDriver.confirmDialog();
		assertFalse(UserInfoManager.isLoggedIn());
		assertTrue(unlock.isFinishing());
		assertEquals(7, AppDriver.next(LoginActivity.class).getIntent().getIntExtra("where", 0));
	}
}
