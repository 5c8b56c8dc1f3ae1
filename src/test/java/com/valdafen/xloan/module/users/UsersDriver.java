package com.valdafen.xloan.module.users;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.valdafen.xloan.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Account-job steps the shared AppDriver lacks: drawing a gesture, dialogs, toasts, results and the lifecycle of screens the app returns to. */
public final class UsersDriver
{
	private UsersDriver()
	{
	}

	/** Draws over the dots (0..8, row by row) of the gesture screen's nine-dot view: down, moves, up. */
	public static void draw(Activity activity, int... dots)
	{
		View view = activity.findViewById(R.id.nine_con);
		float cell = Math.min(view.getWidth(), view.getHeight()) / 3f;
		float left = (view.getWidth() - cell * 3) / 2, top = (view.getHeight() - cell * 3) / 2;
		float x = 0, y = 0;
		for (int i = 0; i < dots.length; i++)
		{
			x = left + cell * (dots[i] % 3 + 0.5f);
			y = top + cell * (dots[i] / 3 + 0.5f);
			touch(view, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y);
		}
		touch(view, MotionEvent.ACTION_UP, x, y);
	}

	private static void touch(View view, int action, float x, float y)
	{
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** Clicks the confirm button of the AlertHelper dialog shown last. */
	public static void confirmDialog()
	{
		ShadowDialog.getLatestDialog().findViewById(R.id.alert_confirm).performClick();
	}

	/** The text of the toast shown last (ProgressToast shows it in its own view), or "" when none. */
	public static String toast()
	{
		return ShadowToast.getLatestToast() == null ? "" : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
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
	public static void bringBack(Activity activity)
	{
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(activity.getClass().getName(), intent.getComponent().getClassName());
		controller(activity).pause().stop().newIntent(intent).restart().resume();
	}

	/** The lifecycle controller Robolectric built the activity with. */
	private static ActivityController<?> controller(Activity activity)
	{
		return ReflectionHelpers.getField(shadowOf(activity), "controller");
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
}
