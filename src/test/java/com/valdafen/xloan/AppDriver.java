package com.valdafen.xloan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valdafen.xloan.backend.LoanBackend;
import com.valdafen.xloan.module.users.UserChangeUtils;
import com.valdafen.xloan.module.users.activity.LoginActivity;
import com.valdafen.xloan.util.UserInfoManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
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

	/** The Intent of the screen the app started next, waited for (without building it). */
	public static Intent started() throws Exception
	{
		final Intent[] started = new Intent[1];
		waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		return started[0];
	}

	/** Builds and shows the Activity the app started last; it must be of the given class. */
	public static <T extends Activity> T next(Class<T> type) throws Exception
	{
		Intent started = started();
		assertEquals(type.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(type, started).setup().get();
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

	/** Clicks a view whose ViewClickListener drops a click within 500 ms of the one before: lets that time pass first. */
	public static void tap(Activity activity, int id) throws Exception
	{
		settle();
		click(activity, id);
	}

	/** Clicks the main screen's bottom tab and lets its page load. */
	public static void tab(MainActivity main, int index) throws Exception
	{
		assertTrue(((ViewGroup) main.findViewById(R.id.buttom_bar)).getChildAt(index).performClick());
		settle();
	}

	/** Clicks the confirm button of the AlertHelper dialog shown last. */
	public static void confirmDialog()
	{
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.alert_confirm).performClick());
	}

	public static String text(Activity activity, int id)
	{
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The text of the toast shown last (ProgressToast shows it in its own view), or "" when none. */
	public static String toast()
	{
		return ShadowToast.getLatestToast() == null ? ""
				: ((TextView) ShadowToast.getLatestToast().getView().findViewById(cn.com.dravirex.R.id.message)).getText().toString();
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

	/** Hands the result the finished child set back to the activity that started it. */
	public static void returnResult(Activity parent, Activity child)
	{
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	/** Shows the activity again after the screens over it closed: paused, stopped, restarted and resumed as Android does. */
	public static void backTo(Activity activity)
	{
		controller(activity).pause().stop().restart().resume();
	}

	/** The app started the single-task activity (still open) again: it gets the new intent and comes back to the front. */
	public static void bringBack(Activity activity) throws Exception
	{
		Intent intent = started();
		assertEquals(activity.getClass().getName(), intent.getComponent().getClassName());
		controller(activity).pause().stop().newIntent(intent).restart().resume();
	}

	/** The user leaves the app from the activity (Home) and comes back: Android reports the app's process as background while it is stopped. */
	public static void leaveAndReturn(Activity activity)
	{
		ActivityManager.RunningAppProcessInfo process = activity.getSystemService(ActivityManager.class).getRunningAppProcesses().get(0);
		process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
		controller(activity).pause().stop();
		process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
		controller(activity).restart().resume();
	}

	/** The lifecycle controller Robolectric built the activity with. */
	private static ActivityController<?> controller(Activity activity)
	{
		return ReflectionHelpers.getField(shadowOf(activity), "controller");
	}

	/** Posts json to path with the app's x-auth-token, as the app's screens do; returns the answer's data, which must be a success. */
	public static JsonObject post(String path, String json) throws Exception
	{
		HttpURLConnection http = (HttpURLConnection) new URL(AppConfig.baseUrl + AppConfig.deviceId + path).openConnection();
		http.setDoOutput(true);
		http.setRequestProperty("x-auth-token", UserChangeUtils.getUserToken2());
		try (OutputStream out = http.getOutputStream())
		{
			out.write(JsonParser.parseString(json).toString().getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = http.getInputStream())
		{
			JsonObject reply = JsonParser.parseString(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
			assertEquals(path + ": " + reply.get("message"), "0", reply.get("status").getAsString());
			return reply.getAsJsonObject("data");
		}
	}
}
