package com.valdafen.xloan.module.users.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.UserLoginBean;
import com.valdafen.xloan.module.myaccountinfo.activity.MyMsgActivity;
import com.valdafen.xloan.module.myloans.activity.MyLoansListActivity;
import com.valdafen.xloan.module.users.activity.LoginActivity;
import com.valdafen.xloan.module.users.activity.LoginJudgeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Where a successful login leads, by the "where" the login screen was opened with. */
@RunWith(RobolectricTestRunner.class)
public class LoginRoutingTest
{
	@Test
	public void loginLandsWhereItWasAskedFor() throws Exception
	{
		assertRoute(5, MainActivity.class, 2);
		assertRoute(2, MainActivity.class, 2);
		assertRoute(7, MainActivity.class, 1);
		assertRoute(6, MyMsgActivity.class, MainActivity.TAB_ACCOUNT);
		assertRoute(1, MyLoansListActivity.class, 0);
		assertRoute(3, LoginJudgeActivity.class, 3);
	}

	private static void assertRoute(int where, Class<?> screen, int extraWhere)
	{
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("where", where);
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		UserLoginBean bean = new UserLoginBean();
		bean.setUserID("10001");
		bean.setUserToken("token");
		((LoginFragment) login.getSupportFragmentManager().findFragmentById(R.id.frame_container)).handleLoginSuccess(bean);
		assertTrue(login.isFinishing());
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		assertEquals(extraWhere, next.getIntExtra("where", 0));
	}
}
