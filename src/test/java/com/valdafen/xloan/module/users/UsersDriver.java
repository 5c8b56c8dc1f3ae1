package com.valdafen.xloan.module.users;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.valdafen.xloan.R;

/** Account-job steps the shared AppDriver lacks: drawing a gesture on the nine-dot view. */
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
}
