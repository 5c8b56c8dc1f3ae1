package com.valdafen.xloan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;

import com.valdafen.xloan.module.other.fragment.MyAccountFragment;
import com.valdafen.xloan.module.other.fragment.MyBillFragment;
import com.valdafen.xloan.module.other.fragment.RaidersFragment;
import com.valdafen.xloan.module.users.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The main screen's tabs switch; logged out, the bill tab and the account tab's login entry ask for login, and the login from the bill tab lands on it; built again when turned, it still shows one tab. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest
{
	@Test
	public void tabsSwitchAndAskForLoginWhenLoggedOut() throws Exception
	{
		MainActivity main = AppDriver.launch();

		AppDriver.tab(main, MainActivity.TAB_GUIDE);
		assertEquals(RaidersFragment.class, shown(main));

		AppDriver.tab(main, MainActivity.TAB_ACCOUNT);
		assertEquals(MyAccountFragment.class, shown(main));
		AppDriver.click(main, R.id.tv_userlogin);
		AppDriver.next(LoginActivity.class);

		AppDriver.tab(main, MainActivity.TAB_BILL);
		assertEquals(MyAccountFragment.class, shown(main));
		LoginActivity login = AppDriver.next(LoginActivity.class);
		assertEquals(5, login.getIntent().getIntExtra("where", 0));

		AppDriver.backend.seedUser("13800138000", "abc123");
		AppDriver.type(login, R.id.et_mobile, "13800138000");
		AppDriver.type(login, R.id.et_password, "abc123");
		AppDriver.click(login, R.id.btn_login);
		AppDriver.waitUntil(() -> login.isFinishing());
		AppDriver.bringBack(main);
		AppDriver.settle();
		assertEquals(MyBillFragment.class, shown(main));

		// turned, the screen is built again and still shows one tab at a time
		MainActivity turned = (MainActivity) ((ActivityController<?>) ReflectionHelpers.getField(shadowOf(main), "controller")).recreate().get();
		AppDriver.tab(turned, MainActivity.TAB_GUIDE);
		int visible = 0;
		for (Fragment fragment : turned.getSupportFragmentManager().getFragments())
		{
			visible += fragment.isVisible() ? 1 : 0;
		}
		assertEquals(1, visible);
		assertEquals(RaidersFragment.class, shown(turned));
	}

	private static Class<?> shown(MainActivity main)
	{
		for (Fragment fragment : main.getSupportFragmentManager().getFragments())
		{
			if (fragment.isVisible())
			{
				return fragment.getClass();
			}
		}
		return null;
	}
}
