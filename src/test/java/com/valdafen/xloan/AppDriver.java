package com.valdafen.xloan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valdafen.xloan.backend.LoanBackend;
import com.valdafen.xloan.module.users.activity.LoginActivity;
import com.valdafen.xloan.util.UserInfoManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** Drives the app in Robolectric job tests: the backend replacement, the app's start, its screens and its answers. */
public final class AppDriver
{
	public static LoanBackend backend;

	private AppDriver()
	{
	}

	/** Starts the backend replacement, then the app from its launcher, and follows it to the main screen. */
	public static MainActivity launch() throws Exception
	{
		backend = LoanBackend.start();
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		MainActivity main = next(MainActivity.class);
		assertTrue(start.isFinishing());
		settle();
		return main;
	}

	/** Runs the main looper (its clock with real time) until the condition holds: the backend answers on other threads. */
	public static void waitUntil(Callable<Boolean> condition) throws Exception
	{
		for (int i = 0; i < 200; i++)
		{
			ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
			if (condition.call())
			{
				return;
			}
			Thread.sleep(25);
		}
		fail("condition not reached");
	}

	/** Lets the requests under way finish and their answers be shown. */
	public static void settle() throws Exception
	{
		for (int i = 0; i < 20; i++)
		{
			Thread.sleep(25);
			ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
		}
	}

	/** Builds and shows the Activity the app started last; it must be of the given class. */
	public static <T extends Activity> T next(Class<T> type) throws Exception
	{
		final Intent[] started = new Intent[1];
		waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		assertEquals(type.getName(), started[0].getComponent().getClassName());
		return Robolectric.buildActivity(type, started[0]).setup().get();
	}

	/** Logs in through the login screen as a user the backend knows. */
	public static void logIn(String mobile, String password) throws Exception
	{
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.et_mobile, mobile);
		type(login, R.id.et_password, password);
		click(login, R.id.btn_login);
		waitUntil(() -> UserInfoManager.isLoggedIn());
	}

	public static void type(Activity activity, int id, String text)
	{
		((EditText) activity.findViewById(id)).setText(text);
	}

	public static void click(Activity activity, int id)
	{
		View view = activity.findViewById(id);
		assertTrue(view.performClick());
	}

	/** The texts the screen shows, one a line. */
	public static String texts(Activity activity)
	{
		StringBuilder out = new StringBuilder();
		collect(activity.getWindow().getDecorView(), out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out)
	{
		if (view.getVisibility() != View.VISIBLE)
		{
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
		{
			out.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				collect(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
